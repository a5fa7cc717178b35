/*
 * Ticks the bind-phone countdown. Each run decrements the activity's countdown and resets it on
 * reaching zero; otherwise it shows the seconds left on the obtain button and reposts itself after
 * 1000 ms.
 */
package com.baidu.tryplaybox.personal;

import com.baidu.tryplaybox.R;

class CountdownTask implements Runnable {


    final BindPhoneActivity activity;

    CountdownTask(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        --activity.countdown;
        if (activity.countdown == 0) {
            activity.resetCountdown();
        } else {
            activity.obtainButton.setText(activity.getString(
                    R.string.wait_seconds, activity.countdown));
            activity.postDelayed(activity.countdownTask, 1000);
        }
    }
}
