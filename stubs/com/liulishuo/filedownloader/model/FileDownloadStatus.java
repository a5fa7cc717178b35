// Stand-in for the task status values of the downloader com.liulishuo.filedownloader, as
// FileDownloader.getStatus reports them and the callers switch on them. This stand-in reports
// INVALID_STATUS, pending, started, connected, progress, error, paused and completed.
package com.liulishuo.filedownloader.model;

/**
 * Unlike the library, there are no toLaunchPool or toFileDownloadService values.
 */
public class FileDownloadStatus {
    public static final byte pending = 1;
    public static final byte started = 6;
    public static final byte connected = 2;
    public static final byte progress = 3;
    public static final byte blockComplete = 4;
    public static final byte retry = 5;
    public static final byte error = -1;
    public static final byte paused = -2;
    public static final byte completed = -3;
    public static final byte warn = -4;
    public static final byte INVALID_STATUS = 0;
}
