/*
 * Singleton that watches one package at a time for a required number of one-second ticks, driven
 * by MonitorRunnable on a Handler. start resets the state, stores the package, threshold and
 * listener, and schedules the first tick. MonitorRunnable then reads and changes count and
 * foreground directly. reset and stop cancel pending ticks and clear every field.
 */
package com.baidu.tryplaybox.task.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

public class TaskMonitor {

    private static TaskMonitor instance = null;
    private Context context;

    public static TaskMonitor getInstance(Context appContext) {
        if (instance == null) {
            instance = new TaskMonitor(appContext);
        }
        return instance;
    }

    Handler handler;
    ActivityManager activityManager;

    Runnable runnable = new MonitorRunnable(this);

    String packageName;
    int threshold;
    int count;
    boolean foreground;
    Listener listener;

    private TaskMonitor(Context appContext) {
        this.context = appContext;
        activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Handler() binds to the Looper of the thread running this constructor, so the thread of
        // the first getInstance call decides where the ticks run.
        handler = new Handler();
    }

    public void start(String packageName, int threshold, Listener listener) {
        // Cancels any earlier monitoring first, so starting a new package replaces the old one
        // without calling the old listener.
        reset();
        this.packageName = packageName;
        this.threshold = threshold;
        setListener(listener);
        handler.postDelayed(runnable, 1000);
    }

    public String getMonitoredPackage() {
        return packageName;
    }

    /**
     * True while a package is monitored: start sets it, stop and reset clear it.
     */
    public boolean isRunning() {
        return packageName != null;
    }

    final void reset() {
        handler.removeCallbacks(runnable);
        count = 0;
        threshold = 0;
        foreground = false;
        packageName = null;
        listener = null;
    }

    public void setListener(Listener lis) {
        this.listener = lis;
    }

    public void stop() {
        reset();
    }

    public boolean isForeground() {
        return foreground;
    }

    public interface Listener {
        void onComplete(String packageName);

        void onAbort(String packageName, int count);
    }
}
