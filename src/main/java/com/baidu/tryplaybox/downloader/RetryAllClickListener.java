package com.baidu.tryplaybox.downloader;

import android.view.View;

import com.baidu.tryplaybox.downloader.model.DownloadItem;
import com.liulishuo.filedownloader.e.g;
import com.liulishuo.filedownloader.v;

import java.util.List;

class RetryAllClickListener implements View.OnClickListener {
    final DownloadingFragment fragment;

    RetryAllClickListener(DownloadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only items the adapter is not already tracking are started, so running downloads are not
        // queued twice.
        List<DownloadItem> items = fragment.adapter.getItems();
        for (DownloadItem item : items) {
            if (!fragment.adapter.isTracked(item.id)) {
                v.a().a(item.url)
                        .a(g
                                .b(item.url))
                        .a(100)
                        .a(fragment.adapter.downloadListener).c();
            }
        }
        // autoStart is cleared first. The refresh below repeats only if something sets the flag
        // back to true.
        fragment.adapter.setAutoStart(false);
        fragment.adapter.notifyDataSetChanged();
        // The first refresh happens 500 ms after the click.
        fragment.postDelayed(fragment.refreshRunnable, 500);
    }
}
