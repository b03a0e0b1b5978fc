// Stand-in for the AndEngine game engine's TiledSprite (no drawing): a sprite showing one tile of a tiled region.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
    private final TiledTextureRegion tiledRegion;
    private int currentTileIndex;

    public TiledSprite(float x, float y, float width, float height, TiledTextureRegion region,
            VertexBufferObjectManager vbom) {
        super(x, y, width, height, region, vbom);
        this.tiledRegion = region;
    }

    /** Sets the shown tile, kept within 0..tileCount-1. */
    public void setCurrentTileIndex(int index) {
        int max = Math.max(0, tiledRegion.getTileCount() - 1);
        currentTileIndex = Math.max(0, Math.min(max, index));
    }

    public int getCurrentTileIndex() {
        return currentTileIndex;
    }
}
