/*
 * Declares a single sink that takes the SparseArray of RequestFlag values a request yields.
 */
package com.baidu.tryplaybox.net;

import android.util.SparseArray;

/**
 * Receives the SparseArray of RequestFlag values that a request produces.
 */
public interface RequestQueue {
    void addRequest(SparseArray<RequestFlag> sparseArray);
}
