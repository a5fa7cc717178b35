/*
 * No-button handler for the detail fragment's back-press confirm dialog. It only dismisses the
 * dialog, so the activity stays open and the monitor is not stopped.
 */
package com.baidu.tryplaybox.task;

import android.view.View;

import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

class TaskDetailFragmentDismissListener implements View.OnClickListener {

    final TaskDetailFragment fragment;
    final ConfirmDialog dialog;

    TaskDetailFragmentDismissListener(TaskDetailFragment fragment,
            ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
