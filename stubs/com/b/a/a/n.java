// Stand-in for the response-handler interface of the obfuscated HTTP client com.b.a.a.
package com.b.a.a;

import org.apache.http.Header;

/**
 * Receives the outcome of a request made by a_2. Either method may be called from any thread;
 * the implementation decides where the result is handled.
 */
public interface n {
    /** The request answered with a 2xx status. */
    void a(int status, Header[] headers, byte[] body);

    /** The request failed: a non-2xx status (with its body), an I/O error (status 0) or a body that could not be built. */
    void b(int status, Header[] headers, byte[] body, Throwable error);
}
