/*
 * Callbacks for one transfer: start, progress as done out of total, completion, pause, cancel.
 */
package com.baidu.tryplaybox.common.listener;

public interface TransferListener {
    public void onDownloadStart();

    public void onProgress(long done, long total);

    public void onComplete();

    public void onPause();

    public void onCancel();
}
