/*
 * LoginGuard callback for ExchangeQQFragment that reloads the fragment's data after a fresh login.
 */
package com.baidu.tryplaybox.exchange;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.account.utils.LoginGuard;

/**
 * Same login handling as QqAccountListener. Success reloads, and cancel opens the main screen.
 */
class QqReloginListener implements LoginGuard.LoginCallback {
    final ExchangeQQFragment fragment;

    QqReloginListener(ExchangeQQFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAlreadyLoggedIn() {
        // do nothing...
    }

    @Override
    public void onLoginSuccess() {
        // Reload runs only after a fresh login, not when already logged in.
        fragment.loadData();
    }

    @Override
    public void onLoginCancelled() {
        // The exchange page is reset before the main screen opens.
        MainActivity.resetExchangePage();
        // Relies on the fragment being attached, since getActivity() returns null after it is
        // detached.
        MainActivity.open(fragment.getActivity(), 0);
    }
}
