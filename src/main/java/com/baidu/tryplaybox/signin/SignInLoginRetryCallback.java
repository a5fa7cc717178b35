/*
 * Answers the login guard by reaching the sign-in activity through a SignInInfoListener. Only a
 * new login reloads the data, an already-logged-in state does nothing, and a cancel opens
 * MainActivity with 0.
 */
package com.baidu.tryplaybox.signin;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.account.utils.LoginGuard;

class SignInLoginRetryCallback implements LoginGuard.LoginCallback {
    final SignInInfoListener callback;

    SignInLoginRetryCallback(SignInInfoListener callback) {
        this.callback = callback;
    }

    @Override
    public void onAlreadyLoggedIn() {

    }

    @Override
    public void onLoginSuccess() {
        callback.activity.loadData();
    }

    @Override
    public void onLoginCancelled() {
        MainActivity.open(callback.activity, 0);
    }
}
