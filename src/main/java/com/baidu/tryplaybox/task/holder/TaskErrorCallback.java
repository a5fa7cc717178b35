/*
 * Reports a request's result to the user by showing the response's message as a toast in the
 * holder's context.
 */
package com.baidu.tryplaybox.task.holder;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;

class TaskErrorCallback implements BaseRequest.ResponseCallback {

    final TaskButtonHolder owner;

    TaskErrorCallback(TaskButtonHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int code, BaseRequest.Response response) {
        // Nothing is shown for a null response or an empty message, and the code argument is not
        // used.
        if (response != null && !StringUtils.isEmpty(response.message)) {
            ToastUtils.showToast(owner.context, "" + response.message);
        }
    }
}
