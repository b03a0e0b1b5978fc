// Stand-in for the AndEngine game engine's Entity (no drawing): tree of positioned children.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.modifier.IEntityModifier;

public class Entity {
    /** Children; background threads may attach. */
    private final CopyOnWriteArrayList<Entity> children = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<IEntityModifier> modifiers = new CopyOnWriteArrayList<>();
    private volatile Entity parent;
    private float x;
    private float y;
    private boolean visible = true;
    private int zIndex;

    public Entity() {
        this(0, 0);
    }

    public Entity(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void attachChild(Entity child) {
        // Unlike AndEngine, which throws IllegalStateException when the child already has a
        // parent, this stub just takes the child over, and the old parent still lists it among its
        // children.
        child.parent = this;
        children.add(child);
    }

    public boolean detachChild(Entity child) {
        boolean removed = children.remove(child);
        if (removed && child.parent == this) {
            child.parent = null;
        }
        return removed;
    }

    public boolean detachSelf() {
        Entity p = parent;
        return p != null && p.detachChild(this);
    }

    public Entity getParent() {
        return parent;
    }

    public int getChildCount() {
        return children.size();
    }

    public Entity getChildByIndex(int index) {
        return children.get(index);
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getZIndex() {
        return zIndex;
    }

    /** Stable sort of the children by z-index. */
    public void sortChildren() {
        synchronized (children) {
            List<Entity> sorted = new ArrayList<>(children);
            Collections.sort(sorted, Comparator.comparingInt(Entity::getZIndex));
            children.clear();
            children.addAll(sorted);
        }
    }

    /** Nothing is drawn, so alpha and scale change nothing. */
    public void setAlpha(float alpha) {
    }

    public void setScale(float scale) {
    }

    public void setScale(float scaleX, float scaleY) {
    }

    public void registerEntityModifier(IEntityModifier modifier) {
        modifiers.add(modifier);
    }

    public void unregisterEntityModifier(IEntityModifier modifier) {
        modifiers.remove(modifier);
    }

    /** Runs the modifiers (dropping finished ones), then the children's updates. */
    public void onUpdate(float seconds) {
        for (IEntityModifier m : modifiers) {
            m.onUpdate(seconds, this);
            if (m.isFinished()) {
                modifiers.remove(m);
            }
        }
        for (Entity child : children) {
            child.onUpdate(seconds);
        }
    }

    /** X position summed up the parent chain. */
    public float getSceneX() {
        float sum = 0;
        for (Entity e = this; e != null; e = e.parent) {
            sum += e.x;
        }
        return sum;
    }

    /** Y position summed up the parent chain. */
    public float getSceneY() {
        float sum = 0;
        for (Entity e = this; e != null; e = e.parent) {
            sum += e.y;
        }
        return sum;
    }

    /** True when this entity and every ancestor are visible. */
    public boolean isVisibleInScene() {
        for (Entity e = this; e != null; e = e.parent) {
            if (!e.isVisible()) {
                return false;
            }
        }
        return true;
    }
}
