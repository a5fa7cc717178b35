/*
 * Redraws the DownloadingFragment adapter on whatever thread runs this, and does nothing while the
 * adapter is still null.
 */
package com.baidu.tryplaybox.downloader;

class AdapterRefreshRunnable implements Runnable {
    final DownloadingFragment fragment;

    AdapterRefreshRunnable(DownloadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
