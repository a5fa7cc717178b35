/*
 * Runnable posted to report a failure to a ResponseHandler's callback. The callback is captured
 * when this is constructed, so a later change to handler.callback does not affect it.
 */
package com.baidu.tryplaybox.net;

import com.baidu.tryplaybox.net.BaseRequest.Response;
import com.baidu.tryplaybox.net.BaseRequest.ResponseHandler;

/**
 * Reports type 3 with the shared error response if the handler held a callback when this was
 * posted; ResponseThread clears the handler's callback right after posting.
 */
class FailureRunnable implements Runnable {
    final ResponseHandler handler;
    final BaseRequest.ResponseCallback callback;

    FailureRunnable(ResponseHandler handler) {
        this.handler = handler;
        this.callback = handler.callback;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            this.callback.onResult(3, Response.error());
        }
    }
}
