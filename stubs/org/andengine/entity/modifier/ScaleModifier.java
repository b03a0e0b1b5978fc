// Stand-in for the AndEngine game engine's ScaleModifier: scales an entity linearly over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ScaleModifier implements IEntityModifier {
    private float duration;
    private float fromScaleX;
    private float toScaleX;
    private float fromScaleY;
    private float toScaleY;
    private float elapsed;
    private boolean finished;

    public ScaleModifier(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY) {
        reset(duration, fromScaleX, toScaleX, fromScaleY, toScaleY);
    }

    /** Restarts from zero with these values. */
    public void reset(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY) {
        this.duration = duration;
        this.fromScaleX = fromScaleX;
        this.toScaleX = toScaleX;
        this.fromScaleY = fromScaleY;
        this.toScaleY = toScaleY;
        this.elapsed = 0;
        this.finished = false;
    }

    @Override
    public void onUpdate(float pSecondsElapsed, Entity pItem) {
        if (finished) {
            return;
        }
        elapsed = Math.min(duration, elapsed + pSecondsElapsed);
        float t = duration <= 0 ? 1f : elapsed / duration;
        // Entity.setScale is empty in this stub, so the computed scale changes nothing here,
        // whereas in AndEngine the entity's scale values follow it.
        pItem.setScale(fromScaleX + (toScaleX - fromScaleX) * t, fromScaleY + (toScaleY - fromScaleY) * t);
        finished = elapsed >= duration;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }
}
