/*
 * Carries one progress pair to the main thread; the two values are fixed when it is posted, while
 * the listener is read when it runs.
 */
package com.baidu.tryplaybox.download;

class ProgressNotifier implements Runnable {
    final FileDownloader owner;
    final long curLen;
    final long allLen;

    ProgressNotifier(FileDownloader owner, long curLen, long allLen) {
        this.owner = owner;
        this.curLen = curLen;
        this.allLen = allLen;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            owner.listener.onProgress(curLen, allLen);
        }
    }
}
