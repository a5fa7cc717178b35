/*
 * Contract that BaseRequest implements: send starts a request and returns its cancel handles, or
 * null when offline.
 */
package com.baidu.tryplaybox.net;

import android.util.SparseArray;

public interface Requester {
    SparseArray<RequestFlag> send(BaseRequest.ResponseCallback responseCallback);
}
