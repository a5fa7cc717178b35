package com.baidu.tryplaybox.task;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.task.response.TaskAttrListResponse;

/**
 * Binds the attribute list to TaskCommitActivity.
 */
class TaskCommitResponseListener implements BaseRequest.ResponseCallback<TaskAttrListResponse> {

    final TaskCommitActivity activity;

    TaskCommitResponseListener(TaskCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int id, BaseRequest.Response<TaskAttrListResponse> response) {
        // The body is bound only when showErrorToast reports no error.
        if (!BaseRequest.showErrorToast(activity.context, id, response, R.string.error_net)) {
            activity.bindAttrs(response.body);
        }
    }
}
