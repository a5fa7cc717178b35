/*
 * Each run acts only if the adapter's auto-start flag is set: it clears the flag, redraws the list
 * and posts itself again 500 ms later.
 */
package com.baidu.tryplaybox.downloader;

class PeriodicRefreshRunnable implements Runnable {
    final DownloadingFragment fragment;

    PeriodicRefreshRunnable(DownloadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.adapter.getAutoStart()) {
            fragment.adapter.setAutoStart(false);
            fragment.adapter.notifyDataSetChanged();
            fragment.postDelayed(fragment.refreshRunnable, 500);
        }
    }
}
