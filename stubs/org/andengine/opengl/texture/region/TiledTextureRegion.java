// Stand-in for the AndEngine game engine's TiledTextureRegion: a texture cut into a grid of equal tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.bitmap.BitmapTexture;

public class TiledTextureRegion extends TextureRegion {
    private final int tileColumns;
    private final int tileRows;

    public TiledTextureRegion(BitmapTexture texture, int tileColumns, int tileRows) {
        super(texture);
        this.tileColumns = tileColumns;
        this.tileRows = tileRows;
    }

    /** Width of one tile. */
    @Override
    public float getWidth() {
        return super.getWidth() / tileColumns;
    }

    /** Height of one tile. */
    @Override
    public float getHeight() {
        return super.getHeight() / tileRows;
    }
}
