/*
 * Looks up strings in the app's resources, either directly by id or by a name that is first
 * resolved to an id at run time.
 */
package com.baidu.tryplaybox.util;

import android.content.Context;

/**
 * String look-ups by resource name or id.
 */
public class ResourceUtil {

    /**
     * The string resource with this name in the app's package, or "" when there is none.
     */
    public static String getStringByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    /**
     * No check is made on the id, so an id with no string resource makes getString throw.
     */
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
