package com.privanex.weaponsounds;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ScaleModifier;

/**
 * Layer with one animated child (a countdown bar) and the scale modifier that animates it.
 */
public abstract class AnimatedLayer extends Entity {

    final Entity animatedEntity;
    final ScaleModifier entityModifier;

    public AnimatedLayer(MainActivity activity) {
        super();
        animatedEntity = new Entity();
        entityModifier = new ScaleModifier(0.0f, 1.0f, 1.0f, 1.0f, 1.0f);
        attachChild(animatedEntity);
    }

    public abstract void resetFadeAnimation();
}
