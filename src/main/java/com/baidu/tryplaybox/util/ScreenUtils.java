/*
 * Converts dp to pixels and reads the screen width and status-bar height from the display metrics
 * and the platform's resources.
 */
package com.baidu.tryplaybox.util;

import android.content.Context;

/**
 * Screen metrics and dp conversion.
 */
public class ScreenUtils {
    /** Height of the home banner, in dp. */
    public static final float BANNER_HEIGHT_DP = 150f;

    /**
     * Rounds to the nearest pixel by adding 0.5 before the cast truncates: 150 dp at density 2.75
     * gives 412.5 + 0.5 = 413 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Status bar height in pixels, 0 when the system defines none. */
    public static int getStatusBarHeight(Context context) {
        // The name is looked up in the android package rather than the app's own.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
