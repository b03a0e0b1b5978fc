/*
 * Settings button, 70 by 70 at a fixed y of 720, that calls showSettings(true) on touch-down; the
 * back button in the menu overlay makes the matching showSettings(false) call.
 */
package com.privanex.weaponsounds;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SettingsButtonSprite extends Sprite {

    final MainActivity activity;

    SettingsButtonSprite(MainActivity activity, float x, TextureRegion iTextureRegion,
                         VertexBufferObjectManager iVertexBufferObjectManager) {
        super(x, 720.0f, 70.0f, 70.0f, iTextureRegion, iVertexBufferObjectManager);
        this.activity = activity;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent pTouchEvent,
                                       final float pTouchAreaLocalX,
                                       final float pTouchAreaLocalY) {
        // Only the down action opens settings; true is returned so every action is consumed here.
        if (pTouchEvent.isActionDown()) {
            activity.showSettings(true);
        }
        return true;
    }
}
