/*
 * Response callback for the receive request: it holds its TaskStatusView and discards both the
 * errno and the response.
 */
package com.baidu.tryplaybox.task.view;

import com.baidu.tryplaybox.net.BaseRequest;

/**
 * Ignores every result, so a failed receive request changes nothing in the view.
 */
class ReceiveResultCallback implements BaseRequest.ResponseCallback {

    final TaskStatusView view;

    ReceiveResultCallback(TaskStatusView tv) {
        view = tv;
    }

    @Override
    public void onResult(int errno, BaseRequest.Response response) {
        // 不处理结果
    }
}
