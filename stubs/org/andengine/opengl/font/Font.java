// Stand-in for the AndEngine game engine's Font (no drawing): only the size is kept, for layout.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
    private final float size;

    public Font(Typeface typeface, float size, int color) {
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
