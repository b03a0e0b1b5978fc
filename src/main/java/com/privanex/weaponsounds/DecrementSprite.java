/*
 * Left-step button that lowers the activity's selectedIndex by one, clamped at 0, and applies the
 * result. Its y, width and height are fixed at 725, 153.125 and 70, so the caller chooses only x.
 */
package com.privanex.weaponsounds;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DecrementSprite extends Sprite {

    final MainActivity activity;

    DecrementSprite(MainActivity activity, float x, TextureRegion iTextureRegion,
                    VertexBufferObjectManager iVertexBufferObjectManager) {
        super(x, 725.0f, 153.125f, 70.0f, iTextureRegion, iVertexBufferObjectManager);
        this.activity = activity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                       float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // The index is decremented first and then clamped: at 0 it goes to -1 and back to 0,
            // and applySelectedIndex(0) still runs.
            if (--activity.selectedIndex < 0 ) {
                activity.selectedIndex = 0;
            }
            activity.applySelectedIndex(activity.selectedIndex);
        }
        return true;
    }
}
