/*
 * Sound button that plays the activity's soundS on touch-down. It shares construction with the
 * other sound buttons through SoundButtonSprite and keeps the activity to reach soundS.
 */
package com.privanex.weaponsounds;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ButtonSoundSpriteS extends SoundButtonSprite {

    final MainActivity activity;

    ButtonSoundSpriteS(MainActivity activity, float x, float y, float width, float height,
                       TiledTextureRegion iTextureRegion,
                       VertexBufferObjectManager iVertexBufferObjectManager) {
        super(activity, x, y, width, height, iTextureRegion, iVertexBufferObjectManager);
        this.activity = activity;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent pTouchEvent,
                                       final float pTouchAreaLocalX,
                                       final float pTouchAreaLocalY) {
        // Playback is tied to the down action alone, so holding or lifting the finger is silent;
        // true marks each action as handled.
        if (pTouchEvent.isActionDown()) {
            activity.soundS.play();
        }
        return true;
    }
}
