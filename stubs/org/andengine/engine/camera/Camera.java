// Stand-in for the AndEngine game engine's Camera (no drawing): the visible rectangle of the scene.
package org.andengine.engine.camera;

import org.andengine.entity.scene.Scene;

public class Camera {
    private final float width;
    private final float height;
    private volatile Scene hud;

    public Camera(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** A scene shown above every scene; it takes touches first. */
    public void setHUD(Scene hud) {
        this.hud = hud;
    }

    public Scene getHUD() {
        return hud;
    }
}
