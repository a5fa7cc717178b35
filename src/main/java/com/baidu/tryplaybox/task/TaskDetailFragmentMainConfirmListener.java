/*
 * Yes-button handler for the dialog raised by the detail fragment's go button while its app is
 * being monitored. It stops the monitor, dismisses the dialog, and then starts MainActivity
 * through the fragment.
 */
package com.baidu.tryplaybox.task;

import android.view.View;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.task.monitor.TaskMonitor;
import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

class TaskDetailFragmentMainConfirmListener implements View.OnClickListener {

    final TaskDetailFragment fragment;
    final TaskMonitor monitor;
    final ConfirmDialog dialog;

    TaskDetailFragmentMainConfirmListener(TaskDetailFragment fragment, TaskMonitor monitor,
            ConfirmDialog dialog) {
        this.fragment = fragment;
        this.monitor = monitor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        monitor.stop();
        dialog.dismiss();
        fragment.startActivityWithParams(MainActivity.class);
    }
}
