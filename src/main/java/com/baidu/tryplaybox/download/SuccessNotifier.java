/*
 * Delivers a successful download on the main thread as onPause followed by onComplete, matching
 * FileDownloader's inline path.
 */
package com.baidu.tryplaybox.download;

class SuccessNotifier implements Runnable {
    final FileDownloader owner;

    SuccessNotifier(FileDownloader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            owner.listener.onPause();
            owner.listener.onComplete();
        }
    }
}
