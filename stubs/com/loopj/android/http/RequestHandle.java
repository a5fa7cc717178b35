// Stand-in for the request handle of the HTTP client android-async-http (com.loopj.android.http). It is the app's
// RequestFlag, so RequestCache can keep it as the cancel handle of a request.
package com.loopj.android.http;

import com.baidu.tryplaybox.net.RequestFlag;

import java.net.HttpURLConnection;
import java.util.concurrent.Future;

/**
 * The handle of one request made by AsyncHttpClient. Once cancelled, the request reports nothing.
 */
public class RequestHandle implements RequestFlag {
    private volatile boolean cancelled;
    private volatile boolean finished;
    private volatile Future<?> future;
    private volatile HttpURLConnection connection;

    void setFuture(Future<?> future) {
        this.future = future;
    }

    void setConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * This is package-private here, and there is no isFinished(). The library's RequestHandle
     * exposes both isFinished() and isCancelled() publicly.
     */
    boolean isCancelled() {
        return cancelled;
    }

    void finish() {
        finished = true;
    }

    /**
     * Cancels the request. With interrupt set, a request already under way is interrupted and
     * its connection closed. Returns false when the request had already finished or been
     * cancelled.
     */
    @Override
    public boolean cancel(boolean interrupt) {
        if (finished || cancelled) {
            return false;
        }
        cancelled = true;
        Future<?> f = future;
        if (f != null) {
            f.cancel(interrupt);
        }
        HttpURLConnection c = connection;
        if (interrupt && c != null) {
            c.disconnect();
        }
        return true;
    }
}
