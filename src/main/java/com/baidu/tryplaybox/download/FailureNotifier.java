/*
 * Runnable posted to the main thread that reports a failed download as onCancel followed by
 * onComplete, if a listener is set when it runs.
 */
package com.baidu.tryplaybox.download;

class FailureNotifier implements Runnable {
    final FileDownloader owner;

    FailureNotifier(FileDownloader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            owner.listener.onCancel();
            owner.listener.onComplete();
        }
    }
}
