/*
 * Footer click handler that starts a download for every listed item the adapter is not tracking,
 * then redraws the list and schedules the periodic refresh.
 */
package com.baidu.tryplaybox.downloader;

import android.view.View;

import com.baidu.tryplaybox.downloader.model.DownloadItem;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.List;

class RetryAllClickListener implements View.OnClickListener {
    final DownloadingFragment fragment;

    RetryAllClickListener(DownloadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        List<DownloadItem> items = fragment.adapter.getItems();
        for (DownloadItem item : items) {
            if (!fragment.adapter.isTracked(item.id)) {
                // Each new task saves to the url's default path and reports up to 100 progress
                // callbacks to the adapter's shared listener.
                FileDownloader.getImpl().create(item.url)
                        .setPath(FileDownloadUtils
                                .getDefaultSaveFilePath(item.url))
                        .setCallbackProgressTimes(100)
                        .setListener(fragment.adapter.downloadListener).start();
            }
        }
        // Auto-start is cleared before the post, so the runnable 500 ms later redraws only if the
        // adapter has set it again.
        fragment.adapter.setAutoStart(false);
        fragment.adapter.notifyDataSetChanged();
        fragment.postDelayed(fragment.refreshRunnable, 500);
    }
}
