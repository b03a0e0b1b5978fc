// Stand-in for the AndEngine game engine's TextureRegion: the whole of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.bitmap.BitmapTexture;

public class TextureRegion {
    private final BitmapTexture texture;

    public TextureRegion(BitmapTexture texture) {
        this.texture = texture;
    }

    public float getWidth() {
        return texture.getWidth();
    }

    public float getHeight() {
        return texture.getHeight();
    }
}
