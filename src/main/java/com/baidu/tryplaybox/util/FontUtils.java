/*
 * Loads the app font from assets once, caches it in a static field and applies it to edit fields.
 */
package com.baidu.tryplaybox.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;

/**
 * The app font (the one AbsActivity gives Calligraphy) for views built or changed in code.
 */
public class FontUtils {
    private static final String FONT_PATH = "fonts/ltxh.ttf";
    private static Typeface typeface;

    /** The app font, or the default font when the asset cannot be loaded. */
    public static synchronized Typeface getTypeface(Context context) {
        // Synchronized together with the static cache, so after a successful load the asset is
        // read only once per process.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_PATH);
            } catch (RuntimeException e) {
                // A failed load is not cached, so every later call tries the asset again.
                return Typeface.DEFAULT;
            }
        }
        return typeface;
    }

    /** Gives the field the app font (a password transformation would otherwise use monospace). */
    public static void setupEditText(Context context, EditText editText) {
        editText.setTypeface(getTypeface(context));
    }
}
