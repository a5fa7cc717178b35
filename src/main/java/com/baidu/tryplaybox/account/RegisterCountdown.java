/*
 * Ticks the register screen's code-button countdown once a second, showing the seconds left and
 * reposting countdownRunnable until countdown reaches zero, when resetCodeButton restores the
 * button.
 */
package com.baidu.tryplaybox.account;

import com.baidu.tryplaybox.R;

class RegisterCountdown implements Runnable {
    final UserRegisterActivity activity;

    RegisterCountdown(UserRegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        --activity.countdown;
        if (activity.countdown <= 0) {
            activity.resetCodeButton();
        } else {
            activity.codeButton.setText(activity.getString(R.string.wait_seconds, activity.countdown));
            activity.postDelayed(activity.countdownRunnable, 1000L);
        }
    }
}
