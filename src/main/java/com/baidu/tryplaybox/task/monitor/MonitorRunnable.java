/*
 * Polls once a second whether the package stored in TaskMonitor is in use, and reports the outcome
 * to its listener. Each run posts the next run first, then reads and updates the monitor's shared
 * count and foreground fields. A reset after completion or abort cancels that post and ends the
 * loop.
 */
package com.baidu.tryplaybox.task.monitor;

import android.app.ActivityManager;
import android.os.Build;

import com.baidu.tryplaybox.util.Logger;

/**
 * 任务监控器，每隔1s更新状态
 */
class MonitorRunnable implements Runnable {

    final TaskMonitor monitor;

    MonitorRunnable(TaskMonitor m) {
        monitor = m;
    }

    @Override
    public void run() {
        // Posting the next run before the checks keeps the loop going; reset later in this same
        // run removes that post, so no run follows a callback.
        monitor.handler.postDelayed(monitor.runnable, 1000);
        Logger.infoWithDefaultTag(monitor.packageName + "-" + monitor.count);
        // On KITKAT and below, only runs where the package appears among the first 20 running
        // tasks are counted; above it every run counts. Example: with threshold 5, onComplete
        // fires on the fifth counted run.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            boolean found = false;
            for (ActivityManager.RunningTaskInfo rti : monitor.activityManager
                    .getRunningTasks(20)) {
                if (rti.baseActivity.getPackageName().equalsIgnoreCase(
                        monitor.packageName)) {
                    monitor.count += 1;
                    monitor.foreground = true;
                    if (monitor.count >= monitor.threshold
                            && monitor.listener != null) {
                        monitor.listener.onComplete(monitor.packageName);
                        monitor.reset();
                    }
                    found = true;
                    break;
                }
            }
            // This only fires after the package has been seen at least once, so a package that was
            // never found keeps being polled with no abort.
            if (!found && monitor.foreground) {
                monitor.foreground = false;
                if (monitor.count < monitor.threshold
                        && monitor.listener != null) {
                    monitor.listener.onAbort(monitor.packageName, monitor.count);
                    monitor.reset();
                }
            }
        } else {
            monitor.count += 1;
            monitor.foreground = true;
            if (monitor.count >= monitor.threshold && monitor.listener != null) {
                monitor.listener.onComplete(monitor.packageName);
                monitor.reset();
            }
        }
    }
}
