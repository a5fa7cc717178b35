/*
 * Ticks the no-phone screen's get-code countdown once a second, lowering countdownSeconds and
 * reposting countdownTask until it reaches zero, when resetGetCodeButton restores the button.
 */
package com.baidu.tryplaybox.account;

import com.baidu.tryplaybox.R;

class MakeupNoPhoneCountdown implements Runnable {
    final UserMakeupInfoNoPhoneActivity activity;

    MakeupNoPhoneCountdown(UserMakeupInfoNoPhoneActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        --activity.countdownSeconds;
        if (activity.countdownSeconds <= 0) {
            activity.resetGetCodeButton();
        } else {
            activity.getCodeButton.setText(activity.getString(R.string.wait_seconds, activity.countdownSeconds));
            activity.postDelayed(activity.countdownTask, 1000L);
        }
    }
}
