/*
 * Back button sprite for the menu overlay scene. A touch-down asks the scene's activity to hide
 * settings with showSettings(false), which undoes the settings button's showSettings(true).
 */
package com.privanex.weaponsounds;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class BackButtonSprite extends Sprite {

    final MenuOverlayScene menuScene;

    BackButtonSprite(MenuOverlayScene menuScene, float x, float y, float width, float height,
                    TextureRegion pTextureRegion,
                    VertexBufferObjectManager pVertexBufferObjectManager) {
        super(x, y, width, height, pTextureRegion, pVertexBufferObjectManager);
        this.menuScene = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                       float pTouchAreaLocalY) {
        // Only the down action acts, but true is returned for every action, so move and up events
        // are consumed and reach no touch area below.
        if (pSceneTouchEvent.isActionDown()) {
            menuScene.activity.showSettings(false);
        }
        return true;
    }
}
