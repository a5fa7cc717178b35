/*
 * Runs the caller's code behind a login check. If AccountManager reports a login,
 * onAlreadyLoggedIn fires at once; otherwise the login screen starts, and LoginListenerAdapter
 * later maps its outcome to onLoginSuccess or onLoginCancelled. A null callback is allowed.
 */
package com.baidu.tryplaybox.account.utils;

import android.content.Context;

public class LoginGuard {
    public interface LoginCallback {
        void onAlreadyLoggedIn();

        void onLoginSuccess();

        void onLoginCancelled();
    }

    public static void requireLogin(final Context context, LoginCallback callback) {
        if (AccountManager.getInstance().isLoggedIn(context)) {
            if (callback != null) {
                callback.onAlreadyLoggedIn();
            }
        } else {
            AccountManager.getInstance().getLoginAssist(context)
                    .start(context, new LoginListenerAdapter(callback));
        }
    }
}
