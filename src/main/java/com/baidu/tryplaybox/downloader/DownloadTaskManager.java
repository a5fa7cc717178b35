/*
 * Adds download tasks and tells registered screens when the pending count changes. addDownloadTask
 * chooses one of three outcomes: refusing, recording without starting (wifi-only setting while off
 * wifi), or starting through FileDownloader. Both the record and start paths insert the task
 * through DownloadInfoDao. On a nonzero id they notify every listener with a freshly queried
 * pending count. Listeners live in one static list shared by the whole process.
 */
package com.baidu.tryplaybox.downloader;

import android.content.Context;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.common.WifiSetting;
import com.baidu.tryplaybox.database.DownloadInfoDao;
import com.baidu.tryplaybox.downloader.model.TaskInfo;
import com.baidu.tryplaybox.util.NetworkUtil;
import com.baidu.tryplaybox.util.PackageUtil;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadTaskManager {
    /**
     * Holds each listener until removeListener is called; the activity and fragments remove
     * themselves in onDestroy.
     */
    private static List<DownloadCountListener> listeners = new ArrayList<>();

    public static int addDownloadTask(Context context, TaskInfo task) {
        // Stays 0 when the task is refused; otherwise it takes whatever the chosen path returns.
        int id = 0;
        // Refuses only when task.packageName names an installed package and a task for task.url
        // already exists. Otherwise the task is queued.
        if (!StringUtils.isEmpty(task.packageName)
                && PackageUtil.getPackageInfo(context, task.packageName) != null
                && DownloadInfoDao.getInstance().getTaskByUrl(context, task.url) != null) {
            ToastUtils.showToast(context, R.string.app_installed);
        } else {
            // With the wifi-only setting on and no wifi, for example on mobile data, the task is
            // stored but not started.
            if (!NetworkUtil.isWifiConnected(context) && WifiSetting.isWifiOnly()) {
                ToastUtils.showToast(context, R.string.download_wifi_confirm);
                id = recordDownloadTask(context, task);
            } else {
                id = startDownloadTask(context, task);
            }
        }
        // Id from DownloadInfoDao, or 0 when the task was refused, had no url, or was not
        // inserted.
        return id;
    }

    public static int startDownloadTask(Context context, TaskInfo task) {
        int id = 0;
        if (task.hasUrl()) {
            // The save path is derived from the url alone by FileDownloadUtils.
            BaseDownloadTask downloadTask = FileDownloader.getImpl().create(task.url)
                    .setPath(FileDownloadUtils
                            .getDefaultSaveFilePath(task.url));
            // Only this path calls start() on the built task. The wifi-confirm path skips it.
            downloadTask.start();
            id = DownloadInfoDao.getInstance().insertTask(context, downloadTask, task);
            // A 0 id counts as failure, so no listener is notified and the failure toast is shown.
            if (id != 0) {
                notifyListeners(context);
                ToastUtils.showToast(context, R.string.add_download_task_succeed);
            } else {
                ToastUtils.showToast(context, R.string.add_download_task_failed);
            }
        }
        return id;
    }

    // Registers the task without starting it.
    public static int recordDownloadTask(Context context, TaskInfo task) {
        int id = 0;
        if (task.hasUrl()) {
            BaseDownloadTask downloadTask = FileDownloader.getImpl().create(task.url)
                    .setPath(FileDownloadUtils
                            .getDefaultSaveFilePath(task.url));
            // Same insert as in startDownloadTask, so the stored task exists without having been
            // started.
            id = DownloadInfoDao.getInstance().insertTask(context, downloadTask, task);
            if (id != 0) {
                notifyListeners(context);
                ToastUtils.showToast(context, R.string.add_download_task_succeed);
            } else {
                ToastUtils.showToast(context, R.string.add_download_task_failed);
            }
        }
        return id;
    }

    public static void notifyListeners(Context context) {
        for (DownloadCountListener listener : listeners) {
            // The DAO is queried once per listener so each receives the current pending count;
            // with no listeners nothing is queried.
            listener.onCountChanged(DownloadInfoDao.getInstance().getPendingTasks(context).size());
        }
    }

    public static void addListener(DownloadCountListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(DownloadCountListener listener) {
        listeners.remove(listener);
    }

    public interface DownloadCountListener {
        void onCountChanged(int newCount);
    }
}
