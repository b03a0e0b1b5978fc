/*
 * Close button for the activity's overlay. A touch-down while the overlay exists and is visible
 * hides it, notifies the activity, and then refreshes the banner.
 */
package com.privanex.weaponsounds;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class CloseOverlaySprite extends Sprite {

    final MainActivity activity;

    CloseOverlaySprite(MainActivity activity, float x, float y, float width, float height,
                        TextureRegion pTextureRegion,
                        VertexBufferObjectManager pVertexBufferObjectManager) {
        super(x, y, width, height, pTextureRegion, pVertexBufferObjectManager);
        this.activity = activity;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent pTouchEvent,
                                       final float pTouchAreaLocalX,
                                       final float pTouchAreaLocalY) {
        if (pTouchEvent.isActionDown()) {
            // With no overlay, or one that is already hidden, the touch is still consumed but
            // nothing runs, so repeated taps cannot fire onOverlayClosed twice.
            if (activity.overlay != null && activity.overlay.isVisible()) {
                // The order is hide, then notify, then update the banner, so both later calls run
                // after the overlay is already hidden.
                activity.setOverlayVisible(false);
                activity.onOverlayClosed();
                activity.updateBanner();
            }
        }
        return true;
    }
}
