// Stand-in for the AndEngine game engine's Scene (no drawing): root entity that dispatches touches to its touch areas.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final CopyOnWriteArrayList<ITouchArea> touchAreas = new CopyOnWriteArrayList<>();
    private volatile Background background;

    public Scene() {
        super();
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    public void registerTouchArea(ITouchArea area) {
        touchAreas.add(area);
    }

    public void unregisterTouchArea(ITouchArea area) {
        touchAreas.remove(area);
    }

    /** Offers the touch to the areas, last registered first; true once one handles it. */
    public boolean onSceneTouchEvent(TouchEvent e) {
        List<ITouchArea> areas = new ArrayList<>(touchAreas);
        float x = e.getX();
        float y = e.getY();
        for (int i = areas.size() - 1; i >= 0; i--) {
            ITouchArea area = areas.get(i);
            float sceneX = 0;
            float sceneY = 0;
            if (area instanceof Entity) {
                Entity entity = (Entity) area;
                if (!entity.isVisibleInScene()) {
                    continue;
                }
                sceneX = entity.getSceneX();
                sceneY = entity.getSceneY();
            }
            // Local coordinates here are only the touch minus the entity's scene position, while
            // AndEngine converts through the entity's full transform, including rotation and
            // scale.
            if (area.contains(x, y) && area.onAreaTouched(e, x - sceneX, y - sceneY)) {
                return true;
            }
        }
        return false;
    }
}
