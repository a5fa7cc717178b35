/*
 * A single static timestamp, shared by all callers, decides whether a tap is accepted; only
 * accepted taps move it.
 */
package com.baidu.tryplaybox.util;

import android.os.SystemClock;

/**
 * App-wide guard against double taps.
 */
public class ClickThrottle {
    private static final long INTERVAL = 500;
    private static long lastAcquired = -1;

    /** False when the previous successful call was less than INTERVAL ms ago. */
    public static synchronized boolean tryAcquire() {
        long now = SystemClock.elapsedRealtime();
        // -1 means no call has been accepted yet. Example: taps 300 ms and then 600 ms after an
        // accepted tap give false and then true.
        if (lastAcquired >= 0 && now - lastAcquired < INTERVAL) {
            return false;
        }
        lastAcquired = now;
        return true;
    }
}
