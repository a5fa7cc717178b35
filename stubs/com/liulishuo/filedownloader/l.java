// Stand-in for the download listener base type of the obfuscated downloader com.liulishuo.filedownloader.
package com.liulishuo.filedownloader;

/**
 * Receives the events of a download task (a_2), always on the main looper.
 */
public abstract class l {
    /** Queued; soFar/total are what is known so far. */
    protected abstract void a(a_2 task, int soFarBytes, int totalBytes);

    /** The server answered; isContinue tells a resumed download. totalBytes is -1 when unknown. */
    protected abstract void a(a_2 task, String etag, boolean isContinue, int soFarBytes, int totalBytes);

    /** Bytes arrived. */
    protected abstract void b(a_2 task, int soFarBytes, int totalBytes);

    /** Failed. */
    protected abstract void a(a_2 task, Throwable e);

    /** Paused by v.a(int). */
    protected abstract void c(a_2 task, int soFarBytes, int totalBytes);

    /** The whole file is at the task's path. */
    protected abstract void a(a_2 task);
}
