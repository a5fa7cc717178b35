// Stand-in for the response-handler interface of the HTTP client android-async-http (com.loopj.android.http).
package com.loopj.android.http;

import org.apache.http.Header;

/**
 * Receives the outcome of a request made by AsyncHttpClient. Either method may be called from any thread;
 * the implementation decides where the result is handled.
 */
public interface ResponseHandlerInterface {
    /** The request answered with a 2xx status. */
    void sendSuccessMessage(int status, Header[] headers, byte[] body);

    /** The request failed: a non-2xx status (with its body), an I/O error (status 0) or a body that could not be built. */
    void sendFailureMessage(int status, Header[] headers, byte[] body, Throwable error);
}
