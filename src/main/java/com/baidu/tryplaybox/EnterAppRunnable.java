/*
 * Runnable wrapper that calls enterApp on the held LoadingActivity each time it runs.
 */
package com.baidu.tryplaybox;

class EnterAppRunnable implements Runnable {
    final LoadingActivity activity;

    EnterAppRunnable(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.enterApp();
    }
}
