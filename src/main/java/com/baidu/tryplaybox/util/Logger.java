/*
 * Thin static helpers that attach a tag to each message and forward it to android.util.Log at info
 * or error level.
 */
package com.baidu.tryplaybox.util;

import android.util.Log;

/**
 * Log wrappers over android.util.Log.
 */
public class Logger {
    public static final String DEFAULT_TAG = "tryplaybox";

    public static void logInfo(String tag, String msg) {
        // String.valueOf makes a null message appear as the text "null".
        Log.i(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void infoWithDefaultTag(String msg) {
        logInfo(DEFAULT_TAG, msg);
    }

    public static void errorForClass(Class<?> cls, String msg) {
        // The class's simple name becomes the tag.
        logError(cls.getSimpleName(), msg);
    }

    /**
     * Trace points that are deliberately not logged.
     */
    public static void noOp(String msg) {
    }
}
