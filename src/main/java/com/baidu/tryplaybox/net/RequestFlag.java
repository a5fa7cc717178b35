/*
 * Cancel handle type; send returns these in a SparseArray for each request.
 */
package com.baidu.tryplaybox.net;

public interface RequestFlag {
    boolean cancel(boolean mayInterruptIfRunning);
}
