package com.baidu.tryplaybox.net;

import com.baidu.tryplaybox.net.BaseRequest.Response;
import com.baidu.tryplaybox.net.BaseRequest.ResponseHandler;

/**
 * Reports type 3 with the shared error response if the handler still holds a callback when this
 * runs.
 */
class TimeoutRunnable implements Runnable {
    final ResponseHandler handler;

    TimeoutRunnable(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (this.handler.callback != null) {
            this.handler.callback.onResult(3, Response.error());
        }
    }
}
