/*
 * Handles the task-list reply for MainActivity. When no error text results and the parsed body
 * reports a positive listNum, it posts the activity's showBadgeTask.
 */
package com.baidu.tryplaybox;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.net.BaseRequest.Response;
import com.baidu.tryplaybox.net.BaseRequest.ResponseCallback;
import com.baidu.tryplaybox.task.response.TaskListResponse;
import com.baidu.tryplaybox.util.StringUtils;

class TaskLoadCallback implements ResponseCallback<TaskListResponse> {
    final MainActivity activity;

    TaskLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, Response<TaskListResponse> response) {
        // An empty message covers both success and code 600. For code 600 the body was never
        // parsed, so the null check below stops it there.
        if (StringUtils.isEmpty(BaseRequest.getErrorMessage(this.activity, code, response, R.string.text_error_loading))) {
            if (response != null && response.body != null) {
                // Schedules showBadgeTask after 100 ms only when listNum is above zero.
                if (response.body.listNum > 0) {
                    this.activity.postDelayed(this.activity.showBadgeTask, 100L);
                }
            }
        }
    }
}
