/*
 * Click handler for the task detail activity's confirm dialog. It only dismisses the dialog,
 * leaving the activity open and the monitor untouched.
 */
package com.baidu.tryplaybox.task;

import android.view.View;

import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

class TaskDetailDismissListener implements View.OnClickListener {

    final TaskDetailActivity activity;
    final ConfirmDialog dialog;

    TaskDetailDismissListener(TaskDetailActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
