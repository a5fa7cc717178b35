// Stand-in for the download listener base type of the downloader com.liulishuo.filedownloader.
package com.liulishuo.filedownloader;

/**
 * Receives the events of a download task (BaseDownloadTask), always on the main looper.
 */
public abstract class FileDownloadListener {
    /** Queued; soFar/total are what is known so far. */
    protected abstract void pending(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /** The server answered; isContinue tells a resumed download. totalBytes is -1 when unknown. */
    protected abstract void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes);

    /** Bytes arrived. */
    protected abstract void progress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /** Failed. */
    protected abstract void error(BaseDownloadTask task, Throwable e);

    /** Paused by FileDownloader.pause(int). */
    protected abstract void paused(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /** The whole file is at the task's path. */
    protected abstract void completed(BaseDownloadTask task);
}
