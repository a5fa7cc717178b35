// Stand-in for the text response handler of the HTTP client android-async-http (com.loopj.android.http).
package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;

import java.nio.charset.StandardCharsets;

/**
 * A response handler that hands the body on as UTF-8 text. Results are handled on the thread
 * that created the handler (through a Handler on its Looper); a handler created on a thread
 * without a Looper handles them on the thread that reports them.
 */
public abstract class TextHttpResponseHandler implements ResponseHandlerInterface {
    private final Handler handler;

    public TextHttpResponseHandler() {
        Looper looper = Looper.myLooper();
        handler = looper != null ? new Handler(looper) : null;
    }

    /** Success with the body as text. */
    public abstract void onSuccess(int status, Header[] headers, String body);

    /** Failure; body is the error body as text, or null when there was none. */
    public abstract void onFailure(int status, Header[] headers, String body, Throwable error);

    /**
     * Subclasses only get onSuccess and onFailure. There are no onStart, onFinish, onProgress or
     * onRetry callbacks as in the library's handlers.
     */
    @Override
    public final void sendSuccessMessage(final int status, final Header[] headers, final byte[] body) {
        run(new Runnable() {
            @Override
            public void run() {
                onSuccess(status, headers, text(body));
            }
        });
    }

    @Override
    public final void sendFailureMessage(final int status, final Header[] headers, final byte[] body, final Throwable error) {
        run(new Runnable() {
            @Override
            public void run() {
                onFailure(status, headers, text(body), error);
            }
        });
    }

    private void run(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * The charset is always UTF-8. The library's handler takes its charset from the constructor or
     * from setCharset, with UTF-8 as the default.
     */
    private static String text(byte[] body) {
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }
}
