// Stand-in for the AndEngine game engine's BitmapTexture (no drawing): only reads the image size.
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture {
    private final int width;
    private final int height;

    /** Opens the stream once and reads the image bounds; IOException if the image can't be read. */
    public BitmapTexture(IInputStreamOpener opener) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        try (InputStream in = opener.open()) {
            if (in == null) {
                throw new IOException("No image stream");
            }
            BitmapFactory.decodeStream(in, null, opts);
        }
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            throw new IOException("Unreadable image");
        }
        this.width = opts.outWidth;
        this.height = opts.outHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
