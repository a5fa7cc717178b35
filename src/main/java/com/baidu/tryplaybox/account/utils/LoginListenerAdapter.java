/*
 * Translates LoginAssist outcomes into LoginGuard callbacks. Success becomes onLoginSuccess and
 * the token is dropped; any failure, including a cancel, becomes onLoginCancelled. A null callback
 * makes both calls do nothing.
 */
package com.baidu.tryplaybox.account.utils;

import com.baidu.tryplaybox.account.entity.AccountToken;

final class LoginListenerAdapter implements LoginAssist.LoginListener {
    final LoginGuard.LoginCallback callback;

    LoginListenerAdapter(LoginGuard.LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(AccountToken account) {
        if (callback != null) {
            callback.onLoginSuccess();
        }
    }

    @Override
    public void onFailure() {
        if (callback != null) {
            callback.onLoginCancelled();
        }
    }

}
