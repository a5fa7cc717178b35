package com.baidu.tryplaybox.signin;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.account.utils.LoginGuard;

class ActivityLoginListener implements LoginGuard.LoginCallback {
    final SignInActivity activity;

    ActivityLoginListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlreadyLoggedIn() {
        activity.loadData();
    }

    @Override
    public void onLoginSuccess() {
        activity.loadData();
    }

    @Override
    public void onLoginCancelled() {
        MainActivity.open(activity, 0);
    }
}
