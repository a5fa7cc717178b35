// Stand-in for the entry point of the obfuscated downloader com.liulishuo.filedownloader: it keeps
// the tasks of this process by id and runs their downloads on background threads (a_2). There is
// no separate download service: b() "binds" at once and c() then reports it connected.
package com.liulishuo.filedownloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class v {
    /** Status bytes, as the callers switch on them. */
    static final byte INVALID = 0, PENDING = 1, CONNECTED = 2, PROGRESS = 3, STARTED = 6,
            ERROR = -1, PAUSED = -2, COMPLETED = -3;

    private static volatile v instance;
    private static volatile Context context;

    private final Map<Integer, a_2> tasks = new ConcurrentHashMap<Integer, a_2>();
    private final List<f> connectListeners = new CopyOnWriteArrayList<f>();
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
    public static void a(Context context) {
        v.context = context.getApplicationContext();
        if (instance != null) {
            instance.executor.shutdown();
        }
        instance = new v();
    }

    public static v a() {
        if (instance == null) {
            synchronized (v.class) {
                if (instance == null) {
                    instance = new v();
                }
            }
        }
        return instance;
    }

    /** The application context given to a(Context), or null before it. */
    public static Context context() {
        return context;
    }

    /** A new task for url; it saves to the default path (e.g.g.b) unless given one. */
    public a_2 a(String url) {
        return new a_2(url);
    }

    /** Pauses the task with this id, if it is queued or downloading. */
    public void a(int id) {
        a_2 task = tasks.get(id);
        if (task != null) {
            task.pause();
        }
    }

    /** Forgets the task with this id, pausing it, and deletes its file and partial file. */
    public boolean a(int id, String path) {
        a_2 task = tasks.remove(id);
        if (task != null) {
            task.pause();
        }
        boolean deleted = false;
        if (path != null) {
            deleted |= new File(path).delete();
            deleted |= new File(a_2.tempPath(path)).delete();
        }
        return task != null || deleted;
    }

    public void a(f listener) {
        connectListeners.add(listener);
    }

    public void b(f listener) {
        connectListeners.remove(listener);
    }

    /** Connects at once; the listeners hear a() on the main looper. */
    public void b() {
        if (connected) {
            return;
        }
        connected = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (f listener : connectListeners) {
                    listener.a();
                }
            }
        });
    }

    public boolean c() {
        return connected;
    }

    /** Bytes downloaded so far by the task with this id (0 for an unknown id). */
    public long b(int id) {
        a_2 task = tasks.get(id);
        return task != null ? task.soFar : 0;
    }

    /** Total bytes of the task with this id (0 for an unknown id or while unknown). */
    public long c(int id) {
        a_2 task = tasks.get(id);
        return task != null ? task.total : 0;
    }

    /** The status of the task with this id; for an unknown id, completed if the file is at path. */
    public byte b(int id, String path) {
        a_2 task = tasks.get(id);
        if (task != null) {
            return task.status;
        }
        return path != null && new File(path).exists() ? COMPLETED : INVALID;
    }

    a_2 task(int id) {
        return tasks.get(id);
    }

    /** Registers task as the task of its id; false when a task of that id is already running. */
    boolean register(a_2 task) {
        synchronized (tasks) {
            a_2 old = tasks.get(task.e());
            if (old != null && old != task && old.isRunning()) {
                return false;
            }
            tasks.put(task.e(), task);
            return true;
        }
    }
}
