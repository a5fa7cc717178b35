/*
 * Response callback for the doTask report: it keeps a TaskButtonHolder reference and ignores every
 * status and response it receives.
 */
package com.baidu.tryplaybox.task.holder;

import com.baidu.tryplaybox.net.BaseRequest;

/**
 * Used for the doTask report; no status value changes anything.
 */
class DoTaskCallback implements BaseRequest.ResponseCallback {

    final TaskButtonHolder owner;

    DoTaskCallback(TaskButtonHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int status, BaseRequest.Response response) {
        // the result of reporting the task is not used
    }
}
