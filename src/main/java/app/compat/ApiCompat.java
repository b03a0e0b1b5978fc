package app.compat;

import android.text.StaticLayout;

public final class ApiCompat {
    /**
     * Returns the builder from setIncludePad, so calls can be chained.
     */
    public static StaticLayout.Builder setIncludePad(StaticLayout.Builder builder) {
        return builder.setIncludePad(true);
    }

    /** Creates a multi-context with no create flags for the given API number. */
    public static android.renderscript.RenderScript createMultiContext(
            android.view.ContextThemeWrapper ctx,
            android.renderscript.RenderScript.ContextType ctxType,
            int apiNumber) {
        // The 0 flags come before apiNumber in the framework call.
        return android.renderscript.RenderScript.createMultiContext(ctx, ctxType, 0, apiNumber);
    }
}
