// Stand-in for the AndEngine game engine's Font (no drawing): typeface, size and colour.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
    private final Typeface typeface;
    private final float size;
    private final int color;

    public Font(Typeface typeface, float size, int color) {
        this.typeface = typeface;
        this.size = size;
        this.color = color;
    }

    public float getSize() {
        return size;
    }
}
