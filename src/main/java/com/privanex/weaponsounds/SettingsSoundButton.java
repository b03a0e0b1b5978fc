/*
 * Touch button sprite that plays the activity's settings sound when it is pressed.
 */
package com.privanex.weaponsounds;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SettingsSoundButton extends TouchButtonSprite {
    final MainActivity activity;

    SettingsSoundButton(MainActivity mainActivity, float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(mainActivity, pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        activity = mainActivity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        //Play the sound on press
        if (pSceneTouchEvent.isActionDown() ) {
            activity.settingsSound.play();
        }
        // True is returned for all events, so the touch counts as handled and is not offered to
        // other touch areas.
        return true;
    }
}
