/*
 * A 50 by 50 sprite that answers a press by starting ClickDelayThread, which runs the button's
 * action on the UI thread.
 */
package com.privanex.weaponsounds;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ButtonSprite extends Sprite {
    final MainActivity activity;

    ButtonSprite(MainActivity activity, float pX, float pY, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 50f, 50f, pTextureRegion, pVertexBufferObjectManager);
        this.activity = activity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // A new thread starts for each press, so repeated presses each schedule their own
            // action.
            new ClickDelayThread(this).start();
        }
        // Consumes every touch action, not only the press.
        return true;
    }
}
