/*
 * Moves the quiz on after an answer is submitted. When the response reports the task finished, it
 * shows the result dialog, and dismissing that dialog closes the activity. Otherwise it advances
 * to the next step.
 */
package com.baidu.tryplaybox.guess;

import android.app.Dialog;

import com.baidu.tryplaybox.guess.response.SubjectSubmitResult;
import com.baidu.tryplaybox.guess.view.ResultDialog;
import com.baidu.tryplaybox.net.BaseRequest;

class AnswerResultRunnable implements Runnable {

    final AnswerSubmitCallback owner;
    final BaseRequest.Response<SubjectSubmitResult> response;

    AnswerResultRunnable(AnswerSubmitCallback owner, BaseRequest.Response<SubjectSubmitResult> response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // 判断任务是否完成
        if (response.body.doneStatus == 2) {
            // Wrong answers are the total minus the right ones, so 10 questions with 7 right shows
            // 3 wrong.
            Dialog resultDialog = new ResultDialog(owner.activity, owner.activity.taskDetail.taskName, response.body.doneEarnMoney,
                    response.body.doneRightNum, (response.body.totalNum - response.body.doneRightNum));
            resultDialog.show();
            resultDialog.setOnDismissListener(new ResultDialogDismissListener(this));
        } else {
            owner.activity.currentStep++;
            owner.activity.showCurrentStep();
        }
    }

}
