/*
 * Puts a plain-text clip with a null label on the system clipboard and reports success as a
 * boolean instead of throwing.
 */
package com.baidu.tryplaybox.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies text to the clipboard.
 */
public class ClipboardUtil {

    /** True when the text was put on the clipboard. */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || text == null) {
            return false;
        }
        try {
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
            return true;
        } catch (RuntimeException e) {
            // Any runtime failure from the clipboard service becomes false.
            return false;
        }
    }
}
