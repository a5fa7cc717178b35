/*
 * Single callback invoked when some piece of work has finished.
 */
package com.baidu.tryplaybox.common.listener;

public interface DoneListener {
    public void onDone();
}
