/*
 * Answers the login guard for the sign-in screen. An existing login and a fresh login both reload
 * the screen's data, while a cancelled login leaves for MainActivity opened with 0.
 */
package com.baidu.tryplaybox.signin;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.account.utils.LoginGuard;

class SignInLoginCallback implements LoginGuard.LoginCallback {
    final SignInActivity activity;

    SignInLoginCallback(SignInActivity activity) {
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
