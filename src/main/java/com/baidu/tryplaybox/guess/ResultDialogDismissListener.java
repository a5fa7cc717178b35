/*
 * Closes the detail activity, reached through the runnable and its callback, once the final result
 * dialog is dismissed.
 */
package com.baidu.tryplaybox.guess;

import android.content.DialogInterface;

class ResultDialogDismissListener implements DialogInterface.OnDismissListener {

    final AnswerResultRunnable owner;

    ResultDialogDismissListener(AnswerResultRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.owner.activity.finish();
    }

}
