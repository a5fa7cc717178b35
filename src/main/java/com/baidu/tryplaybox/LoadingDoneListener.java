/*
 * When its done callback fires, counts down the LoadingActivity start latch and then calls
 * checkEmulator, so that step starts only after this one.
 */
package com.baidu.tryplaybox;

import com.baidu.tryplaybox.common.listener.DoneListener;
import com.baidu.tryplaybox.util.Logger;

class LoadingDoneListener implements DoneListener {
    final LoadingActivity activity;

    LoadingDoneListener(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        Logger.infoWithDefaultTag("检查更新完成--latch.countDown()");
        activity.startLatch.countDown();
        activity.checkEmulator();
    }
}
