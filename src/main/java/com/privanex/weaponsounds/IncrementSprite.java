/*
 * Right-step button that raises the activity's selectedIndex by one, clamped at maxSelectedIndex,
 * and then applies it. It has the same fixed y of 725 and size of 153.125 by 70 as
 * DecrementSprite, with x set by the caller.
 */
package com.privanex.weaponsounds;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class IncrementSprite extends Sprite {

    final MainActivity activity;

    IncrementSprite(MainActivity activity, float x, TextureRegion iTextureRegion,
                    VertexBufferObjectManager iVertexBufferObjectManager) {
        super(x, 725.0f, 153.125f, 70.0f, iTextureRegion, iVertexBufferObjectManager);
        this.activity = activity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                       float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // The index is incremented and then clamped: with maxSelectedIndex 5 and the index at
            // 5, it becomes 6 and then 5, and applySelectedIndex(5) runs again.
            if (++activity.selectedIndex > activity.maxSelectedIndex ) {
                activity.selectedIndex = activity.maxSelectedIndex;
            }
            activity.applySelectedIndex(activity.selectedIndex);
        }
        return true;
    }
}
