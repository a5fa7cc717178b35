package com.baidu.tryplaybox.downloader;

import com.liulishuo.filedownloader.f;

import java.lang.ref.WeakReference;

/**
 * Forwards both a() and b() to refreshList on the weakly referenced fragment. It does
 * nothing once the fragment is collected.
 */
class RefreshDownloadListener extends f {
    final DownloadingFragment fragment;
    final WeakReference reference;

    RefreshDownloadListener(DownloadingFragment fragment, WeakReference reference) {
        this.fragment = fragment;
        this.reference = reference;
    }

    @Override
    public void a() {
        if (reference != null && reference.get() != null) {
            ((DownloadingFragment) (reference.get())).refreshList();
        }
    }

    @Override
    public void b() {
        if (reference != null && reference.get() != null) {
            ((DownloadingFragment) (reference.get())).refreshList();
        }
    }
}
