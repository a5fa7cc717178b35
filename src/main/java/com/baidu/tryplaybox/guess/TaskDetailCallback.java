/*
 * Receives the task detail. An error status or an empty body closes the activity; otherwise the
 * detail is stored and the info panel is drawn from it.
 */
package com.baidu.tryplaybox.guess;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.guess.response.TaskDetailResult;
import com.baidu.tryplaybox.net.BaseRequest;

class TaskDetailCallback implements BaseRequest.ResponseCallback<TaskDetailResult> {

    final GuessTaskDetailActivity activity;

    TaskDetailCallback(GuessTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, BaseRequest.Response<TaskDetailResult> response) {
        if (BaseRequest.showErrorToast(activity, statusCode, response, R.string.load_failed) || response.body == null) {
            activity.finish();
            return;
        }
        // Stored before drawing because click handling and the step methods read this field.
        activity.taskDetail = response.body;

        activity.showTaskDetail(activity.taskDetail);
    }

}
