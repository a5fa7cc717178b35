/*
 * Builds and refreshes one row of the unfinished-downloads list and sets its button to start,
 * pause or install according to the task's state. bindView asks FileDownloader for the status of
 * the item's id and path. If a task is still running, it gives that task the adapter's shared
 * listener and records the task in the DownloadingAdapter. That listener then sends progress,
 * failure and completion back into updateDownloading, updateFailed and showInstalled, and each of
 * these replaces the button's click listener. A long press removes the file, the downloader entry,
 * the database row and the list item.
 */
package com.baidu.tryplaybox.downloader.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.database.DownloadInfoDao;
import com.baidu.tryplaybox.downloader.DownloadTaskManager;
import com.baidu.tryplaybox.downloader.adapter.DownloadingAdapter;
import com.baidu.tryplaybox.downloader.model.DownloadItem;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;
import com.baidu.tryplaybox.util.PackageUtil;
import com.baidu.tryplaybox.util.StorageUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

public class DownloadingViewHolder implements ItemViewHolder<DownloadItem> {
    /**
     * Item last bound, null until bindView runs; getTaskId reads it so the listener can tell
     * whether this holder still shows a task.
     */
    private DownloadItem item;

    private Context context;
    private SmartImageView icon;
    private TextView nameView;
    private TextView descView;
    private TextView progressText;
    private ProgressBar progressBar;
    private TextView functionButton;

    private DownloadingAdapter adapter;

    public DownloadingViewHolder(DownloadingAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Gives 0 before any bind, so DownloadingListener ignores this holder for any task whose id
     * differs from the bound item's id.
     */
    public int getTaskId() {
        return item != null ? item.id : 0;
    }

    @Override
    public View createView(Context context) {
        this.context = context;
        // Child views are looked up once here and kept in fields, so bindView and the update
        // methods only change their contents.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_downloading_item_layout, null);
        icon = view.findViewById(R.id.icon);
        nameView = view.findViewById(R.id.name);
        descView = view.findViewById(R.id.desc);
        progressText = view.findViewById(R.id.progress_text);
        progressBar = view.findViewById(R.id.progress_bar);
        functionButton = view.findViewById(R.id.function);
        return view;
    }

    @Override
    public void bindView(final Context context, DownloadItem item, View view) {
        this.context = context;
        this.item = item;
        icon.loadImage(item.icon, R.drawable.ico_loading, R.drawable.ico_loading, null);
        nameView.setText(item.name);
        descView.setText(item.desc);
        // The red start button is the default, and the status switch below overrides it; when the
        // service is not connected the row keeps it.
        functionButton.setBackgroundResource(R.drawable.selector_redround_mini_btn);
        functionButton.setText(R.string.download_start);

        // The whole status block runs only when FileDownloader.getImpl().isServiceConnected() is
        // true. Otherwise no click or long-click listener is attached here.
        if (FileDownloader.getImpl().isServiceConnected()) {
            // Tags a task already held in taskMap under this id with this holder, so that task's
            // callbacks reach this row.
            adapter.bindHolder(item.id, this);
            // Status is looked up by both id and path; a value not named in the switch leaves the
            // row at its defaults.
            byte status = FileDownloader.getImpl().getStatus(item.id, item.path);
            switch (status) {
                case FileDownloadStatus.INVALID_STATUS:
                    updateFailed(status, FileDownloader.getImpl().getSoFar(item.id), FileDownloader.getImpl().getTotal(item.id));
                    // Replaces any percentage that updateFailed just wrote with the start label;
                    // an unknown task also turns on the adapter's autoStart flag.
                    progressText.setText(R.string.download_start);
                    adapter.setAutoStart(true);
                    break;
                case FileDownloadStatus.pending:
                case FileDownloadStatus.connected:
                case FileDownloadStatus.progress:
                case FileDownloadStatus.started: {
                    // 任务仍在运行：重新挂上监听并显示进度
                    BaseDownloadTask.IRunningTask running = FileDownloadList.getImpl().get(this.item.id);
                    // If FileDownloadList has no entry for the id, the row stays at the start
                    // defaults and nothing goes into taskMap.
                    if (running != null) {
                        BaseDownloadTask task = running.getOrigin();
                        // The running task is tagged with this holder, set to 100 progress
                        // callbacks and given the shared listener, then tracked, so later updates
                        // land on this row.
                        task.setTag(this).setCallbackProgressTimes(100).setListener(adapter.downloadListener);
                        adapter.putTask(task);
                        updateDownloading(status, FileDownloader.getImpl().getSoFar(item.id), FileDownloader.getImpl().getTotal(item.id));
                    }
                    break;
                }
                case FileDownloadStatus.paused:
                case FileDownloadStatus.error:
                    updateFailed(status, FileDownloader.getImpl().getSoFar(item.id), FileDownloader.getImpl().getTotal(item.id));
                    break;
                case FileDownloadStatus.completed:
                    // The file at item.path decides the outcome. If it exists the row shows
                    // install and the id is completed; if not, it shows restart and (0, 0) leaves
                    // progress untouched.
                    File file = new File(item.path);
                    if (file.exists()) {
                        showInstalled();
                        adapter.markCompleted(item.id);
                    } else {
                        updateFailed(status, 0, 0);
                    }
                    break;
                // Warn, blockComplete and retry show the restart button with the byte counts the
                // downloader reports, the same as paused and error.
                case FileDownloadStatus.warn:
                    updateFailed(status, FileDownloader.getImpl().getSoFar(item.id), FileDownloader.getImpl().getTotal(item.id));
                    break;
                case FileDownloadStatus.blockComplete:
                case FileDownloadStatus.retry:
                    updateFailed(status, FileDownloader.getImpl().getSoFar(item.id), FileDownloader.getImpl().getTotal(item.id));
                    break;
            }
            // The long-press delete is attached only in this branch and captures the item just
            // bound.
            view.setOnLongClickListener(new DeleteLongClickListener(item));
        }
    }

    @Override
    public void setupView(Context context, View view) {
        // 视图被复用前清除旧的状态
        functionButton.setOnClickListener(null);
        view.setOnLongClickListener(null);
        progressText.setText("");
        progressBar.setProgress(0);
    }

    /**
     * The status argument is not read. For sofar 512 and total 2048, the float path gives 25 for
     * the bar and 100*512/2048 = 25 for the text, "25%". A total of zero shows the text "0". The
     * button becomes a pause for item.id.
     */
    public void updateDownloading(int status, long sofar, long total) {
        int percent = (int) ((float) sofar / (float) total * 100);
        progressBar.setProgress(percent);
        progressText.setText(total == 0 ? "0" : (100 * sofar / total) + "%");
        functionButton.setBackgroundResource(R.drawable.selector_blueround_mini_btn);
        functionButton.setText(R.string.download_pause);
        functionButton.setOnClickListener(new PauseClickListener(item.id));
    }

    /**
     * Progress changes only when total is above zero, so (0, 0) keeps the bar and text as they
     * were; the button always becomes a red start that creates a new task for the item.
     */
    public void updateFailed(int status, long sofar, long total) {
        if (total > 0) {
            int percent = (int) ((float) sofar / (float) total * 100);
            progressBar.setProgress(percent);
            progressText.setText((100 * sofar / total) + "%");
        }
        functionButton.setBackgroundResource(R.drawable.selector_redround_mini_btn);
        functionButton.setText(R.string.download_start);
        functionButton.setOnClickListener(new RestartClickListener(item));
    }

    /**
     * Fills the bar, stores the on-disk length of item.path, cast to int, as the item's file size
     * in the database, and turns the button into an install button for that path.
     */
    public void showInstalled() {
        progressBar.setProgress(100);
        long total = StorageUtil.getFileLength(item.path);
        DownloadInfoDao.getInstance().updateFileSize(context, item.id, (int) total);
        progressText.setText("100%");
        functionButton.setBackgroundResource(R.drawable.selector_blueround_mini_btn);
        functionButton.setText(R.string.download_install);
        functionButton.setOnClickListener(new InstallClickListener(item.path));
    }

    /**
     * Pauses the id captured when the listener was made; the paused callback then comes back
     * through the task's listener.
     */
    private class PauseClickListener implements View.OnClickListener {
        private int taskId;

        public PauseClickListener(int id) {
            this.taskId = id;
        }

        @Override
        public void onClick(View view) {
            FileDownloader.getImpl().pause(taskId);
        }
    }

    /**
     * Creates a fresh task from item.url that saves to the downloader's default path for that url,
     * and gives it the shared listener.
     */
    private class RestartClickListener implements View.OnClickListener {
        private DownloadItem item;

        public RestartClickListener(DownloadItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // Order: putTask and bindHolder precede task.start(), so the task is in taskMap and bound
            // to this row before start() is called.
            BaseDownloadTask task = FileDownloader.getImpl().create(item.url)
                    .setPath(FileDownloadUtils.getDefaultSaveFilePath(item.url))
                    .setCallbackProgressTimes(100).setListener(adapter.downloadListener);
            adapter.putTask(task);
            adapter.bindHolder(item.id, DownloadingViewHolder.this);
            task.start();
        }
    }

    private class InstallClickListener implements View.OnClickListener {
        private String path;

        public InstallClickListener(String path) {
            this.path = path;
        }

        @Override
        public void onClick(View view) {
            PackageUtil.installApk(context, path);
        }
    }

    /**
     * Returning true marks the long press as handled.
     */
    private class DeleteLongClickListener implements View.OnLongClickListener {
        private DownloadItem item;

        public DeleteLongClickListener(DownloadItem item) {
            this.item = item;
        }

        @Override
        public boolean onLongClick(View view) {
            File file = new File(item.path);
            if (file != null && file.exists()) file.delete();
            // The file, the FileDownloader entry and the database row are cleared before the list is
            // updated and listeners notified.
            FileDownloader.getImpl().clear(item.id, item.path);
            DownloadInfoDao.getInstance().deleteTask(context, item.id);
            DownloadTaskManager.notifyListeners(context);
            adapter.removeItem(DownloadingViewHolder.this.item);
            // The list is redrawn before notifyCounts, so the reported total is items.size() after
            // the removal.
            adapter.notifyDataSetChanged();
            adapter.notifyCounts();
            return true;
        }
    }
}
