package com.baidu.tryplaybox;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.tryplaybox.task.monitor.TaskMonitor;
import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

/**
 * Click handler for a confirm dialog: stops the task monitor, closes the dialog, then switches to the
 * tab at position.
 */
class RadioClickListener implements OnClickListener {
    final TabCheckListener owner;
    final TaskMonitor task;
    final ConfirmDialog dialog;
    final int position;

    RadioClickListener(TabCheckListener owner, TaskMonitor task, ConfirmDialog dialog, int position) {
        this.owner = owner;
        this.task = task;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.task.stop();
        this.dialog.dismiss();
        this.owner.activity.checkTab(this.position);
        // After 200 ms, RadioCheckTask uses position as a view id and checks that radio button.
        this.owner.activity.postDelayed(new RadioCheckTask(this), 200L);
    }
}
