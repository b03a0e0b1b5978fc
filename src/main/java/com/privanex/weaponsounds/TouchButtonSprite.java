/*
 * Adds nothing to SoundButtonSprite: its one constructor passes every argument unchanged to the
 * superclass, so subclasses get all their position, size, texture and sound-button behaviour from
 * there.
 */
package com.privanex.weaponsounds;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of the named sound buttons (menu, exit, score, settings, shop).
 */
abstract class TouchButtonSprite extends SoundButtonSprite {

    TouchButtonSprite(MainActivity mainActivity, float pX, float pY, float pWidth, float pHeight,
                      TiledTextureRegion pTextureRegion,
                      VertexBufferObjectManager pVertexBufferObjectManager) {
        super(mainActivity, pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
    }
}
