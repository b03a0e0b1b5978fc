/*
 * Play button in the menu overlay. A touch-down switches the engine to the activity's main menu
 * scene, shows the overlay and reports the main menu as shown.
 */
package com.privanex.weaponsounds;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class PlayButtonSprite extends Sprite {

    final MenuOverlayScene menuScene;

    PlayButtonSprite(MenuOverlayScene menuScene, float x, float y, float width, float height,
                      TextureRegion pTextureRegion,
                      VertexBufferObjectManager pVertexBufferObjectManager) {
        super(x, y, width, height, pTextureRegion, pVertexBufferObjectManager);
        this.menuScene = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                       float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // Every exception is swallowed without a log, so a failure in setScene also skips the
            // two activity calls after it.
            try {
                // Return to the main menu scene.
                if (menuScene.activity.mEngine != null) {
                    menuScene.activity.mEngine.setScene(
                            menuScene.activity.mainMenuScene
                    );
                }

                menuScene.activity.setOverlayVisible(true);
                menuScene.activity.onMainMenuShown();
            } catch (Exception ignored) {
            }
        }
        return true;
    }
}
