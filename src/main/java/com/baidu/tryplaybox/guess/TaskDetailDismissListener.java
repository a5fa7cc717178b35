/*
 * Finishes the detail activity when the result dialog shown for an already finished task is
 * dismissed.
 */
package com.baidu.tryplaybox.guess;

import android.content.DialogInterface;

class TaskDetailDismissListener implements DialogInterface.OnDismissListener {

    TaskDetailDismissListener(GuessTaskDetailActivity activity) {
        this.activity = activity;
    }

    final GuessTaskDetailActivity activity;

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }

}
