package com.baidu.tryplaybox.downloader.adapter;

import com.baidu.tryplaybox.downloader.viewholder.DownloadingViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

/**
 * Sends task callbacks to the holder bound to that task. Callbacks whose holder now shows another
 * item update no row, but a failed, paused or finished task still leaves the adapter's taskMap.
 */
class DownloadingListener extends FileDownloadSampleListener {
    final DownloadingAdapter adapter;

    DownloadingListener(DownloadingAdapter adapter) {
        this.adapter = adapter;
    }

    // 只有当 holder 仍在显示该任务时才返回它
    private DownloadingViewHolder findHolder(BaseDownloadTask task) {
        DownloadingViewHolder holder = (DownloadingViewHolder) task.getTag();
        // A reused holder carries a different item id, so a mismatch means this row no longer
        // shows the task.
        if (holder == null || holder.getTaskId() != task.getId()) {
            return null;
        }
        return holder;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        DownloadingViewHolder holder = findHolder(task);
        if (holder != null) {
            // updateDownloading does not read the status argument. These callbacks pass pending,
            // connected and progress.
            holder.updateDownloading(FileDownloadStatus.pending, soFarBytes, totalBytes);
        }
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        DownloadingViewHolder holder = findHolder(task);
        if (holder != null) {
            holder.updateDownloading(FileDownloadStatus.connected, soFarBytes, totalBytes);
        }
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        DownloadingViewHolder holder = findHolder(task);
        if (holder != null) {
            holder.updateDownloading(FileDownloadStatus.progress, soFarBytes, totalBytes);
        }
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        DownloadingViewHolder holder = findHolder(task);
        if (holder != null) {
            // On failure the row offers a restart, and the task leaves taskMap, so the running
            // count drops.
            holder.updateFailed(FileDownloadStatus.error, task.getSoFarBytes(), task.getTotalBytes());
        }
        adapter.removeTask(task.getId());
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        DownloadingViewHolder holder = findHolder(task);
        if (holder != null) {
            holder.updateFailed(FileDownloadStatus.error, soFarBytes, totalBytes);
        }
        adapter.removeTask(task.getId());
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        DownloadingViewHolder holder = findHolder(task);
        if (holder != null) {
            holder.showInstalled();
        }
        // markCompleted comes first so the single count sent by removeTask already includes this
        // id. isTracked also stays true throughout.
        adapter.markCompleted(task.getId());
        adapter.removeTask(task.getId());
    }
}
