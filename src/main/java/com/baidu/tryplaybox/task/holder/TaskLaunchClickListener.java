/*
 * Click handler that opens the task app named by the holder's downloadPackage. It checks the
 * shared TaskMonitor first, so that a monitor busy with some other package is not disturbed.
 */
package com.baidu.tryplaybox.task.holder;

import android.view.View;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.task.monitor.TaskMonitor;
import com.baidu.tryplaybox.util.PackageUtil;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;

/**
 * Opens the task's app without starting the monitor, unlike JoinTaskCallback.
 */
class TaskLaunchClickListener implements View.OnClickListener {

    final TaskButtonHolder owner;

    TaskLaunchClickListener(TaskButtonHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        TaskMonitor monitor = TaskMonitor.getInstance(owner.context);
        // The launch goes ahead when no monitor runs, or when the running monitor already watches
        // this very package, even if the two names differ only in case.
        if (monitor.isRunning()) {
            String pkg = monitor.getMonitoredPackage();
            // A busy monitor with an empty or different package (ignoring case) blocks the launch
            // with a toast.
            if (StringUtils.isEmpty(pkg) || !pkg.equalsIgnoreCase(owner.downloadPackage)) {
                ToastUtils.showToast(owner.context, R.string.text_task_daemon_running);
            } else {
                PackageUtil.launchApp(owner.context, owner.downloadPackage);
            }
        } else {
            PackageUtil.launchApp(owner.context, owner.downloadPackage);
        }
    }
}
