package com.baidu.tryplaybox.downloader;

import com.liulishuo.filedownloader.FileDownloadConnectListener;

import java.lang.ref.WeakReference;

/**
 * Forwards both connected() and disconnected() to refreshList on the weakly referenced fragment. It does
 * nothing once the fragment is collected.
 */
class RefreshDownloadListener extends FileDownloadConnectListener {
    final DownloadingFragment fragment;
    final WeakReference reference;

    RefreshDownloadListener(DownloadingFragment fragment, WeakReference reference) {
        this.fragment = fragment;
        this.reference = reference;
    }

    @Override
    public void connected() {
        if (reference != null && reference.get() != null) {
            ((DownloadingFragment) (reference.get())).refreshList();
        }
    }

    @Override
    public void disconnected() {
        if (reference != null && reference.get() != null) {
            ((DownloadingFragment) (reference.get())).refreshList();
        }
    }
}
