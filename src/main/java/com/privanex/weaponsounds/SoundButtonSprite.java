package com.privanex.weaponsounds;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of the sound buttons of the game scene: a tiled sprite that subclasses make touchable.
 */
abstract class SoundButtonSprite extends TiledSprite {

    SoundButtonSprite(MainActivity activity, float x, float y, float width, float height,
                      TiledTextureRegion iTextureRegion,
                      VertexBufferObjectManager iVertexBufferObjectManager) {
        super(x, y, width, height, iTextureRegion, iVertexBufferObjectManager);
    }
}
