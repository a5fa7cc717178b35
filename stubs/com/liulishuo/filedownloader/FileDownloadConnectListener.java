// Stand-in for the connect listener of the downloader com.liulishuo.filedownloader.
// There is no separate download service here: FileDownloader.bindService() "binds" at once and
// reports connected() on the main looper.
package com.liulishuo.filedownloader;

public abstract class FileDownloadConnectListener {
    /** The downloader is ready (FileDownloader.isServiceConnected() is true). */
    public abstract void connected();

    /** The downloader went away; not reported by this stand-in, which never unbinds. */
    public abstract void disconnected();
}
