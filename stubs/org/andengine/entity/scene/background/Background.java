// Stand-in for the AndEngine game engine's Background (no drawing): the colour behind a scene, which nothing shows.
package org.andengine.entity.scene.background;

public class Background {
    public Background(float red, float green, float blue) {
    }
}
