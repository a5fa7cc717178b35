// Stand-in for the list of running tasks of the downloader com.liulishuo.filedownloader.
package com.liulishuo.filedownloader;

public class FileDownloadList {
    private static final FileDownloadList INSTANCE = new FileDownloadList();

    public static FileDownloadList getImpl() {
        return INSTANCE;
    }

    /** The task with this id while it is queued or downloading (until its last event has run), else null. */
    public BaseDownloadTask.IRunningTask get(int id) {
        final BaseDownloadTask task = FileDownloader.getImpl().task(id);
        if (task == null || !task.listed) {
            return null;
        }
        // A new wrapper is made on each call, unlike the library, which returns the entry it keeps
        // in its list.
        return new BaseDownloadTask.IRunningTask() {
            @Override
            public BaseDownloadTask getOrigin() {
                return task;
            }
        };
    }
}
