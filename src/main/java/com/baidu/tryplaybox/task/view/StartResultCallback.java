/*
 * Response callback for the start-task request sent by TaskStatusView.startTask. It ignores both
 * the error code and the response.
 */
package com.baidu.tryplaybox.task.view;

import com.baidu.tryplaybox.net.BaseRequest;

class StartResultCallback implements BaseRequest.ResponseCallback {

    final TaskStatusView view;

    StartResultCallback(TaskStatusView tv) {
        view = tv;
    }

    @Override
    public void onResult(int errno, BaseRequest.Response response) {
        // 不处理结果
    }
}
