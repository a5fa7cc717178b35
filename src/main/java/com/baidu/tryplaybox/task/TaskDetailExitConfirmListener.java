/*
 * Confirm-button handler for the task detail activity's exit dialog.
 */
package com.baidu.tryplaybox.task;

import android.view.View;

import com.baidu.tryplaybox.task.monitor.TaskMonitor;
import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

class TaskDetailExitConfirmListener implements View.OnClickListener {

    final TaskDetailActivity activity;
    final TaskMonitor monitor;
    final ConfirmDialog dialog;

    TaskDetailExitConfirmListener(TaskDetailActivity activity, TaskMonitor monitor,
            ConfirmDialog dialog) {
        this.activity = activity;
        this.monitor = monitor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // It stops the monitor before it dismisses the dialog and finishes the activity, so
        // monitoring does not continue after the screen closes.
        monitor.stop();
        dialog.dismiss();
        activity.finish();
    }
}
