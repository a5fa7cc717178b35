/*
 * Gates an action on a bound phone. checkLogin reads the phone from AccountManager and either
 * calls back at once or gives a BindResultCallback to a helper from ResultHelperProvider, which
 * launches the bind flow. The caller's callback runs only if that flow reports success.
 */
package com.baidu.tryplaybox.util;

import android.content.Context;

import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.personal.result.ActivityResultHelper;
import com.baidu.tryplaybox.personal.result.ResultHelperProvider;

/**
 * Bind-phone guard of the exchange screens: runs the callback at once when the account holds a
 * bound phone, otherwise opens the bind-phone flow and runs it once the bind succeeds.
 */
public class LoginChecker {

    public interface LoginCallback {
        void onComplete();
    }

    /**
     * "Bound" is tested as the exchange screens test it when they pick the bind panel: a
     * non-empty AccountManager.getPhone.
     */
    public static void checkLogin(Context context, LoginCallback callback) {
        if (!StringUtils.isEmpty(AccountManager.getInstance().getPhone(context))) {
            callback.onComplete();
        } else {
            // The callback is wrapped, so only the bind flow's onSuccess forwards to onComplete.
            ResultHelperProvider.getInstance().createHelper(context)
                    .launch(context, new BindResultCallback(callback));
        }
    }

    /**
     * A cancelled or failed bind leaves the caller's screen as it was.
     */
    private static class BindResultCallback implements ActivityResultHelper.ResultCallback {
        private final LoginCallback callback;

        BindResultCallback(LoginCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess() {
            // The phone is not checked again here; the helper's report of success is taken as
            // enough.
            callback.onComplete();
        }

        @Override
        public void onFailure() {
        }
    }
}
