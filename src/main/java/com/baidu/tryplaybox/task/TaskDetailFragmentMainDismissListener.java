/*
 * No-button handler for the go-button confirm dialog. It only dismisses the dialog, leaving the
 * monitor unstopped and MainActivity not started.
 */
package com.baidu.tryplaybox.task;

import android.view.View;

import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

class TaskDetailFragmentMainDismissListener implements View.OnClickListener {

    final TaskDetailFragment fragment;
    final ConfirmDialog dialog;

    TaskDetailFragmentMainDismissListener(TaskDetailFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
