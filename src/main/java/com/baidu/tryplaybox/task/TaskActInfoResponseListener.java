/*
 * Receives the TaskActivityResponse for TaskActInfoActivity. BaseRequest.handleError is given the
 * activity's loadingView and the network error string, and the body goes to the activity's
 * bindTask only when handleError returns false.
 */
package com.baidu.tryplaybox.task;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.task.response.TaskActivityResponse;

class TaskActInfoResponseListener implements BaseRequest.ResponseCallback<TaskActivityResponse> {

    final TaskActInfoActivity activity;

    TaskActInfoResponseListener(TaskActInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int id, BaseRequest.Response<TaskActivityResponse> response) {
        if (!BaseRequest.handleError(activity.loadingView, id, response, R.string.error_net)) {
            activity.bindTask(response.body);
        }
    }
}
