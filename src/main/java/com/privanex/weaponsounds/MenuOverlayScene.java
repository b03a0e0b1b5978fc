/*
 * Black-background scene with a semi-transparent backdrop and two buttons, all placed from a
 * 480-wide frame centred at (240, 400). Only the two buttons are registered as touch areas, so the
 * backdrop takes no touches.
 */
package com.privanex.weaponsounds;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public final class MenuOverlayScene extends Scene {

    final MainActivity activity;

    Sprite playButton;
    Sprite backButton;
    Sprite overlayBackground; // Semi-transparent background for better visibility

    public MenuOverlayScene(MainActivity activity) {
        super();

        this.activity = activity;

        setBackground(new Background(0, 0, 0));

        // Every position below is derived from these three values. The backdrop starts at y 400 -
        // 480/4 - 20 = 260 and is 480 wide by 240 + 40 = 280 tall.
        final float TRANSPARENT_OBJ_WIDTH = 480;
        final float CENTER_X = 240;
        final float CENTER_Y = 400;


        // Create a semi-transparent background for better visibility
        overlayBackground = new Sprite(
                0,
                CENTER_Y - TRANSPARENT_OBJ_WIDTH / 4 - 20,
                TRANSPARENT_OBJ_WIDTH,
                TRANSPARENT_OBJ_WIDTH / 2 + 40,
                activity.overlayBackgroundRegion,
                activity.vertexBufferObjectManager
        );
        overlayBackground.setAlpha(0.8f); // Semi-transparent
        overlayBackground.setZIndex(2); // Below buttons
        attachChild(overlayBackground);

        // Play button
        playButton = new PlayButtonSprite(
                this,
                CENTER_X - TRANSPARENT_OBJ_WIDTH / 4,
                CENTER_Y - TRANSPARENT_OBJ_WIDTH / 8 + 55,
                TRANSPARENT_OBJ_WIDTH / 2,
                TRANSPARENT_OBJ_WIDTH / 4,
                activity.playButtonRegion,
                activity.vertexBufferObjectManager
        );
        // The play button sits at x 240 - 120 = 120 and y 400 - 60 + 55 = 395, sized 240 by 120.
        // Its z-index of 3 is above the backdrop's 2.
        playButton.setZIndex(3); // Above background
        registerTouchArea(playButton);
        attachChild(playButton);

        // Back button
        backButton = new BackButtonSprite(
                this,
                CENTER_X - TRANSPARENT_OBJ_WIDTH / 2,
                CENTER_Y - TRANSPARENT_OBJ_WIDTH / 8 - TRANSPARENT_OBJ_WIDTH / 4 + 65,
                TRANSPARENT_OBJ_WIDTH,
                TRANSPARENT_OBJ_WIDTH / 4,
                activity.backButtonRegion,
                activity.vertexBufferObjectManager
        );
        // The back button spans the full 480 width from x 0, at y 400 - 60 - 120 + 65 = 285, with
        // a height of 120.
        backButton.setZIndex(3); // Above background
        registerTouchArea(backButton);
        attachChild(backButton);
    }

}
