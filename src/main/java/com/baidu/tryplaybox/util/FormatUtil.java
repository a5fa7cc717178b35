/*
 * Turns byte sizes into binary units with one decimal, and large counts into ten-thousand units.
 * Both use Locale.US, so the decimal point is always a dot.
 */
package com.baidu.tryplaybox.util;

import android.content.Context;

import com.baidu.tryplaybox.R;

import java.util.Locale;

/**
 * Size and count texts.
 */
public class FormatUtil {
    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;

    /** Bytes as "512B", "12.3KB", "4.5MB" or "1.2GB". */
    public static String formatFileSize(long bytes) {
        if (bytes < KB) {
            return bytes + "B";
        } else if (bytes < MB) {
            // Example: 1536 bytes gives 1536/1024 = 1.5, shown as "1.5KB".
            return String.format(Locale.US, "%.1fKB", bytes / (double) KB);
        } else if (bytes < GB) {
            return String.format(Locale.US, "%.1fMB", bytes / (double) MB);
        }
        return String.format(Locale.US, "%.1fGB", bytes / (double) GB);
    }

    /** A count as is below 10000, else in units of ten thousand, e.g. 12345 as "1.2" + 万. */
    public static String formatCount(Context context, long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Exactly 10000 gives "1.0" followed by the unit string.
        return String.format(Locale.US, "%.1f", count / 10000.0) + context.getString(R.string.game_wan_unit);
    }
}
