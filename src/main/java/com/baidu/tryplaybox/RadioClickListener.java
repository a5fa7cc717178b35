package com.baidu.tryplaybox;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.tryplaybox.task.monitor.TaskMonitor;
import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

/**
 * Click handler for a confirm dialog: stops the task monitor, closes the dialog, then switches to the
 * tab of the radio button checkedId.
 */
class RadioClickListener implements OnClickListener {
    final TabCheckListener owner;
    final TaskMonitor monitor;
    final ConfirmDialog dialog;
    final int checkedId;

    RadioClickListener(TabCheckListener owner, TaskMonitor monitor, ConfirmDialog dialog, int checkedId) {
        this.owner = owner;
        this.monitor = monitor;
        this.dialog = dialog;
        this.checkedId = checkedId;
    }

    @Override
    public void onClick(View v) {
        this.monitor.stop();
        this.dialog.dismiss();
        this.owner.activity.checkTab(this.checkedId);
        // After 200 ms, RadioCheckTask uses checkedId as a view id and checks that radio button.
        this.owner.activity.postDelayed(new RadioCheckTask(this), 200L);
    }
}
