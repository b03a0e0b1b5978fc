/*
 * Button fixed at 450 by 115 that, on touch-down, runs the activity's more-button action and logs
 * it as the "more_button_clicked" event.
 */
package com.privanex.weaponsounds;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class MoreButtonSprite extends Sprite {

    final MainActivity activity;

    MoreButtonSprite(MainActivity activity, float x, float y, TextureRegion iTextureRegion,
                     VertexBufferObjectManager iVertexBufferObjectManager) {
        super(x, y, 450.0f, 115.0f, iTextureRegion, iVertexBufferObjectManager);
        this.activity = activity;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent pTouchEvent,
                                       final float pTouchAreaLocalX,
                                       final float pTouchAreaLocalY) {
        if (pTouchEvent.isActionDown()) {
            // onMoreButtonClicked runs before the log call and its result is appended to the
            // message, so a result of 2 logs "moreButtonMode_=_2".
            activity.logEvent("more_button_clicked",
                    "moreButtonMode_=_" + activity.onMoreButtonClicked());
        }
        return true;
    }
}
