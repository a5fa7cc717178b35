// Stand-in for a download task of the downloader com.liulishuo.filedownloader: a real
// HTTP GET with HttpURLConnection on a background thread, into "<path>.temp", moved to the path
// when complete; a paused task resumes with a Range request. With the system property api.server
// set, the request goes to that server (apiserver.ServerUrl). Listener events run on the main looper.
package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;

import apiserver.ServerUrl;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BaseDownloadTask {
    /** A task that is queued or downloading. */
    public interface IRunningTask {
        BaseDownloadTask getOrigin();
    }

    private final String url;
    private String path;
    private Object tag;
    private int progressTimes;
    private volatile FileDownloadListener listener;

    volatile byte status = FileDownloadStatus.INVALID_STATUS;
    volatile long soFar;
    volatile long total;
    private volatile boolean paused;
    /**
     * In the list of running tasks (FileDownloadList) from start() until its last event has run on
     * the main looper.
     */
    volatile boolean listed;
    private volatile HttpURLConnection connection;

    BaseDownloadTask(String url) {
        this.url = url;
    }

    static String tempPath(String path) {
        return path + ".temp";
    }

    /** Sets the file the download is saved to. */
    public BaseDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public BaseDownloadTask setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** How many progress events the whole download reports (when its size is known). */
    public BaseDownloadTask setCallbackProgressTimes(int times) {
        this.progressTimes = times;
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /** Queues the download and returns the id; a task of the same id already running is left alone. */
    public int start() {
        FileDownloader impl = FileDownloader.getImpl();
        BaseDownloadTask previous = impl.task(getId());
        if (isRunning() || !impl.register(this)) {
            // Nothing reaches the listener when a task of the same id is already running, unlike
            // the library, which reports it through warn().
            return getId();
        }
        if (previous != null && previous != this) {
            total = previous.total;
        }
        paused = false;
        listed = true;
        File temp = new File(tempPath(getPath()));
        soFar = temp.exists() ? temp.length() : 0;
        status = FileDownloadStatus.pending;
        final int so = (int) soFar, to = (int) total;
        post(new Event() {
            void to(FileDownloadListener listener) {
                listener.pending(BaseDownloadTask.this, so, to);
            }
        });
        impl.executor.execute(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
        return getId();
    }

    /** The id: the same for the same URL and path, never 0. */
    public int getId() {
        // The id comes from String.hashCode here, not from the library's MD5-based id, so the ids
        // differ from the library's for the same URL and path.
        int id = (url + "\n" + getPath()).hashCode() & 0x7fffffff;
        return id == 0 ? 1 : id;
    }

    public String getPath() {
        if (path == null) {
            path = FileDownloadUtils.getDefaultSaveFilePath(url);
        }
        return path;
    }

    public Object getTag() {
        return tag;
    }

    public int getSoFarBytes() {
        return (int) soFar;
    }

    public int getTotalBytes() {
        return (int) total;
    }

    boolean isRunning() {
        byte s = status;
        return s == FileDownloadStatus.pending || s == FileDownloadStatus.started || s == FileDownloadStatus.connected
                || s == FileDownloadStatus.progress;
    }

    void pause() {
        paused = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    private void download() {
        if (paused) {
            reportPaused();
            return;
        }
        // No started event is posted to the listener, unlike the library, which calls started()
        // between pending and connected.
        status = FileDownloadStatus.started;
        File target = new File(getPath());
        File temp = new File(tempPath(target.getPath()));
        HttpURLConnection c = null;
        try {
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long offset = temp.exists() ? temp.length() : 0;
            c = (HttpURLConnection) new URL(ServerUrl.rewrite(url)).openConnection();
            connection = c;
            if (offset > 0) {
                c.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = c.getResponseCode();
            final boolean isContinue = offset > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            if (!isContinue) {
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code + " from " + url);
                }
                offset = 0;
            }
            long length = c.getContentLengthLong();
            total = length < 0 ? -1 : offset + length;
            soFar = offset;
            status = FileDownloadStatus.connected;
            final String etag = c.getHeaderField("ETag");
            final int so = (int) soFar, to = (int) total;
            post(new Event() {
                void to(FileDownloadListener listener) {
                    listener.connected(BaseDownloadTask.this, etag, isContinue, so, to);
                }
            });

            // progressTimes is 0 unless set, so every 8 KB read is reported, unlike the library,
            // which defaults to 100 callbacks.
            long step = progressTimes > 0 && total > 0 ? Math.max(1, total / progressTimes) : 1;
            long nextReport = soFar + step;
            InputStream in = c.getInputStream();
            OutputStream out = new FileOutputStream(temp, isContinue);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while (!paused && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    soFar += n;
                    status = FileDownloadStatus.progress;
                    if (soFar >= nextReport) {
                        nextReport = soFar + step;
                        reportProgress();
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (paused) {
                reportPaused();
                return;
            }
            if (total < 0) {
                total = soFar;
            }
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot move " + temp + " to " + target);
            }
            status = FileDownloadStatus.completed;
            // No blockComplete event comes first, unlike the library, which reports blockComplete
            // just before completed.
            post(new LastEvent() {
                void to(FileDownloadListener listener) {
                    listener.completed(BaseDownloadTask.this);
                }
            });
        } catch (final IOException | RuntimeException e) {
            // pause() disconnects from another thread, which can make HttpURLConnection throw
            // unchecked exceptions as well.
            if (paused) {
                reportPaused();
                return;
            }
            status = FileDownloadStatus.error;
            post(new LastEvent() {
                void to(FileDownloadListener listener) {
                    listener.error(BaseDownloadTask.this, e);
                }
            });
        } finally {
            connection = null;
            if (c != null) {
                c.disconnect();
            }
        }
    }

    private void reportProgress() {
        final int so = (int) soFar, to = (int) total;
        post(new Event() {
            void to(FileDownloadListener listener) {
                listener.progress(BaseDownloadTask.this, so, to);
            }
        });
    }

    private void reportPaused() {
        status = FileDownloadStatus.paused;
        final int so = (int) soFar, to = (int) total;
        post(new LastEvent() {
            void to(FileDownloadListener listener) {
                listener.paused(BaseDownloadTask.this, so, to);
            }
        });
    }

    /** An event for the listener set at the time it runs (on the main looper). */
    private abstract class Event implements Runnable {
        abstract void to(FileDownloadListener listener);

        @Override
        public void run() {
            FileDownloadListener current = listener;
            if (current != null) {
                to(current);
            }
        }
    }

    /** The task's last event: it leaves the list of running tasks as the event runs. */
    private abstract class LastEvent extends Event {
        @Override
        public void run() {
            listed = false;
            super.run();
        }
    }

    private void post(Event event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
