// Stand-in for the AndEngine game engine's EngineOptions: screen mode and camera.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;

public class EngineOptions {
    private final Camera camera;

    public EngineOptions(boolean fullscreen, Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
