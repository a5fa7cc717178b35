/*
 * Posted to the main thread to deliver onDownloadStart; it reads the downloader's listener when it
 * runs, not when it is posted.
 */
package com.baidu.tryplaybox.download;

class PreDownloadNotifier implements Runnable {
    final FileDownloader owner;

    PreDownloadNotifier(FileDownloader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            owner.listener.onDownloadStart();
        }
    }
}
