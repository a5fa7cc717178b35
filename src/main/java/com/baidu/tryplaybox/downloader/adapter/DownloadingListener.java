package com.baidu.tryplaybox.downloader.adapter;

import com.baidu.tryplaybox.downloader.viewholder.DownloadingViewHolder;
import com.liulishuo.filedownloader.a_2;
import com.liulishuo.filedownloader.q;

/**
 * Sends task callbacks to the holder bound to that task. Callbacks whose holder now shows another
 * item update no row, but a failed, paused or finished task still leaves the adapter's taskMap.
 */
class DownloadingListener extends q {
    final DownloadingAdapter adapter;

    DownloadingListener(DownloadingAdapter adapter) {
        this.adapter = adapter;
    }

    // 只有当 holder 仍在显示该任务时才返回它
    private DownloadingViewHolder findHolder(a_2 task) {
        DownloadingViewHolder holder = (DownloadingViewHolder) task.u();
        // A reused holder carries a different item id, so a mismatch means this row no longer
        // shows the task.
        if (holder == null || holder.getTaskId() != task.e()) {
            return null;
        }
        return holder;
    }

    @Override
    protected void a(a_2 task, int soFarBytes, int totalBytes) {
        DownloadingViewHolder holder = findHolder(task);
        if (holder != null) {
            // updateDownloading does not read the status argument. These callbacks pass 1, 2 and
            // 3.
            holder.updateDownloading(1, soFarBytes, totalBytes);
        }
    }

    @Override
    protected void a(a_2 task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        DownloadingViewHolder holder = findHolder(task);
        if (holder != null) {
            holder.updateDownloading(2, soFarBytes, totalBytes);
        }
    }

    @Override
    protected void b(a_2 task, int soFarBytes, int totalBytes) {
        DownloadingViewHolder holder = findHolder(task);
        if (holder != null) {
            holder.updateDownloading(3, soFarBytes, totalBytes);
        }
    }

    @Override
    protected void a(a_2 task, Throwable e) {
        DownloadingViewHolder holder = findHolder(task);
        if (holder != null) {
            // On failure the row offers a restart, and the task leaves taskMap, so the running
            // count drops.
            holder.updateFailed(-1, task.n(), task.p());
        }
        adapter.removeTask(task.e());
    }

    @Override
    protected void c(a_2 task, int soFarBytes, int totalBytes) {
        DownloadingViewHolder holder = findHolder(task);
        if (holder != null) {
            holder.updateFailed(-1, soFarBytes, totalBytes);
        }
        adapter.removeTask(task.e());
    }

    @Override
    protected void a(a_2 task) {
        DownloadingViewHolder holder = findHolder(task);
        if (holder != null) {
            holder.showInstalled();
        }
        // markCompleted comes first so the single count sent by removeTask already includes this
        // id. isTracked also stays true throughout.
        adapter.markCompleted(task.e());
        adapter.removeTask(task.e());
    }
}
