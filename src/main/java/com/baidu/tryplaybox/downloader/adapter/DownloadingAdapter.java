package com.baidu.tryplaybox.downloader.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.baidu.tryplaybox.abs.BaseListAdapter;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.downloader.model.DownloadItem;
import com.baidu.tryplaybox.downloader.viewholder.DownloadingViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * List adapter for unfinished downloads. Live tasks sit in taskMap and finished ids in completedIds,
 * and every holder shares one downloadListener.
 */
public class DownloadingAdapter extends BaseListAdapter<DownloadItem> {
    private SparseArray<BaseDownloadTask> taskMap = new SparseArray<>();
    private Set<Integer> completedIds = new HashSet<>();
    private DownloadCountListener countListener;
    public FileDownloadListener downloadListener = new DownloadingListener(this);

    private boolean autoStart;

    public DownloadingAdapter(Context context, List<DownloadItem> items) {
        super(context);
        this.items = items;
    }

    public void markCompleted(int id) {
        completedIds.add(id);
    }

    /**
     * True if the id has completed or still has a live task. Either set is enough.
     */
    public boolean isTracked(int id) {
        return completedIds.contains(id) || taskMap.get(id) != null;
    }

    /**
     * Keyed by task.getId(), so a task with the same key replaces the earlier one. Counts are reported
     * after every change.
     */
    public void putTask(BaseDownloadTask task) {
        taskMap.put(task.getId(), task);
        notifyCounts();
    }

    public void removeTask(int id) {
        taskMap.remove(id);
        notifyCounts();
    }

    public void bindHolder(int id, DownloadingViewHolder holder) {
        BaseDownloadTask task = taskMap.get(id);
        if (task != null) {
            task.setTag(holder);
        }
    }

    /**
     * Drops tasks only. completedIds is kept and no counts are sent.
     */
    public void clear() {
        taskMap.clear();
    }

    @Override
    public ItemViewHolder<DownloadItem> createHolder() {
        return new DownloadingViewHolder(this);
    }

    /**
     * Does nothing until a listener is set. The third count is completedIds.size().
     */
    public void notifyCounts() {
        if (countListener != null) {
            countListener.onCountsChanged(items.size(), taskMap.size(), completedIds.size());
        }
    }

    public void setCountListener(DownloadCountListener countListener) {
        this.countListener = countListener;
    }

    public interface DownloadCountListener {
        void onCountsChanged(int total, int running, int completed);
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public boolean getAutoStart() {
        return autoStart;
    }
}
