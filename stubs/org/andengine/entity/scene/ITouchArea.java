// Stand-in for the AndEngine game engine's ITouchArea: a region of a scene that can be touched.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
    boolean contains(float pSceneX, float pSceneY);

    boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
