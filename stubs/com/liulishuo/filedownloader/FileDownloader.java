// Stand-in for the entry point of the downloader com.liulishuo.filedownloader: it keeps the tasks
// of this process by id and runs their downloads on background threads (BaseDownloadTask). There
// is no separate download service: bindService() "binds" at once and isServiceConnected() then
// reports it connected.
package com.liulishuo.filedownloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FileDownloader {
    private static volatile FileDownloader instance;
    private static volatile Context context;

    /**
     * Only tasks started in this process are known, and only in memory, unlike the library, which
     * keeps download records in a database across restarts.
     */
    private final Map<Integer, BaseDownloadTask> tasks = new ConcurrentHashMap<Integer, BaseDownloadTask>();
    private final List<FileDownloadConnectListener> connectListeners = new CopyOnWriteArrayList<FileDownloadConnectListener>();
    private volatile boolean connected;
    final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "file-downloader");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Sets the downloader up for the application: no tasks, not yet connected. */
    public static void setup(Context context) {
        FileDownloader.context = context.getApplicationContext();
        if (instance != null) {
            instance.executor.shutdown();
        }
        instance = new FileDownloader();
    }

    public static FileDownloader getImpl() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    /** The application context given to setup(Context), or null before it. */
    public static Context context() {
        return context;
    }

    /**
     * A new task for url; it saves to the default path (FileDownloadUtils.getDefaultSaveFilePath)
     * unless given one.
     */
    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(url);
    }

    /** Pauses the task with this id, if it is queued or downloading. */
    public void pause(int id) {
        BaseDownloadTask task = tasks.get(id);
        if (task != null) {
            task.pause();
        }
    }

    /** Forgets the task with this id, pausing it, and deletes its file and partial file. */
    public boolean clear(int id, String path) {
        BaseDownloadTask task = tasks.remove(id);
        if (task != null) {
            task.pause();
        }
        boolean deleted = false;
        if (path != null) {
            deleted |= new File(path).delete();
            deleted |= new File(BaseDownloadTask.tempPath(path)).delete();
        }
        return task != null || deleted;
    }

    public void addServiceConnectListener(FileDownloadConnectListener listener) {
        connectListeners.add(listener);
    }

    public void removeServiceConnectListener(FileDownloadConnectListener listener) {
        connectListeners.remove(listener);
    }

    /** Connects at once; the listeners hear connected() on the main looper. */
    public void bindService() {
        if (connected) {
            return;
        }
        connected = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (FileDownloadConnectListener listener : connectListeners) {
                    listener.connected();
                }
            }
        });
    }

    public boolean isServiceConnected() {
        return connected;
    }

    /** Bytes downloaded so far by the task with this id (0 for an unknown id). */
    public long getSoFar(int id) {
        BaseDownloadTask task = tasks.get(id);
        return task != null ? task.soFar : 0;
    }

    /** Total bytes of the task with this id (0 for an unknown id or while unknown). */
    public long getTotal(int id) {
        BaseDownloadTask task = tasks.get(id);
        return task != null ? task.total : 0;
    }

    /** The status of the task with this id; for an unknown id, completed if the file is at path. */
    public byte getStatus(int id, String path) {
        BaseDownloadTask task = tasks.get(id);
        if (task != null) {
            return task.status;
        }
        return path != null && new File(path).exists() ? FileDownloadStatus.completed : FileDownloadStatus.INVALID_STATUS;
    }

    BaseDownloadTask task(int id) {
        return tasks.get(id);
    }

    /** Registers task as the task of its id; false when a task of that id is already running. */
    boolean register(BaseDownloadTask task) {
        synchronized (tasks) {
            BaseDownloadTask old = tasks.get(task.getId());
            if (old != null && old != task && old.isRunning()) {
                return false;
            }
            tasks.put(task.getId(), task);
            return true;
        }
    }
}
