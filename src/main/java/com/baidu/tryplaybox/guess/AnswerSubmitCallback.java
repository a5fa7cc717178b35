/*
 * Handles the answer-submission response. On failure it re-enables the submit button so the user
 * can retry. On success it marks the correct answers, writes their labels and queues
 * AnswerResultRunnable to continue the quiz.
 */
package com.baidu.tryplaybox.guess;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.guess.model.AnswerModel;
import com.baidu.tryplaybox.guess.response.SubjectSubmitResult;
import com.baidu.tryplaybox.net.BaseRequest;

import java.util.List;

class AnswerSubmitCallback implements BaseRequest.ResponseCallback<SubjectSubmitResult> {

    final GuessTaskDetailActivity activity;

    AnswerSubmitCallback(GuessTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, BaseRequest.Response<SubjectSubmitResult> response) {
        if (BaseRequest.showErrorToast(activity, statusCode, response, R.string.load_failed)) {
            activity.answerButton.setEnabled(true);
            return;
        }

        // The button stays disabled on success so the same step cannot be submitted again while
        // the result is on screen.
        activity.answerButton.setEnabled(false);

        activity.answersController.showResult(response.body.answerIds);

        List<AnswerModel> answers = activity.taskDetail.steps.get(activity.currentStep).answers;
        // 显示答案区域
        String rightAnswer = activity.getString(R.string.right_answer);
        // Labels are appended in the step's answer order with no separator: if ids 11 and 13 are
        // right among A 11, B 12 and C 13, the text ends in AC.
        for (AnswerModel answerModel : answers) {
            if (response.body.answerIds.contains(answerModel.answerId)) {
                rightAnswer += answerModel.label;
            }
        }
        activity.answerResultText.setText(rightAnswer);

        // 2秒钟后显示下一道题目或答题结果
        activity.postDelayed(new AnswerResultRunnable(this, response), 2000L);
    }

}
