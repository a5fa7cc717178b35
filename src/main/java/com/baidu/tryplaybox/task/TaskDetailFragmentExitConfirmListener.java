/*
 * Yes-button handler for the detail fragment's back-press confirm dialog. It stops the task
 * monitor, dismisses the dialog and finishes the host activity, in that order.
 */
package com.baidu.tryplaybox.task;

import android.view.View;

import com.baidu.tryplaybox.task.monitor.TaskMonitor;
import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

class TaskDetailFragmentExitConfirmListener implements View.OnClickListener {

    final TaskDetailFragment fragment;
    final TaskMonitor monitor;
    final ConfirmDialog dialog;

    TaskDetailFragmentExitConfirmListener(TaskDetailFragment fragment, TaskMonitor monitor,
            ConfirmDialog dialog) {
        this.fragment = fragment;
        this.monitor = monitor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        monitor.stop();
        dialog.dismiss();
        // getActivity() must still return the host here, so the fragment has to be attached when
        // the button is clicked.
        fragment.getActivity().finish();
    }
}
