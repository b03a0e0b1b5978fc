// Stand-in for the AndEngine game engine's Sprite (no drawing): a touchable rectangle showing a texture region.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {
    private final float width;
    private final float height;

    /** Sized from the region. */
    public Sprite(float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
        this(x, y, region.getWidth(), region.getHeight(), region, vbom);
    }

    public Sprite(float x, float y, float width, float height, TextureRegion region, VertexBufferObjectManager vbom) {
        super(x, y);
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** True when the point lies in this sprite's rectangle in scene coordinates. */
    @Override
    public boolean contains(float pSceneX, float pSceneY) {
        float left = getSceneX();
        float top = getSceneY();
        return pSceneX >= left && pSceneX <= left + width && pSceneY >= top && pSceneY <= top + height;
    }

    @Override
    public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }
}
