// Stand-in for the AndEngine game engine's IEntityModifier: changes an entity over time.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
    void onUpdate(float pSecondsElapsed, Entity pItem);

    boolean isFinished();
}
