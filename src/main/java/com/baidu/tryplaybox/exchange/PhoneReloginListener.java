/*
 * LoginGuard callback for ExchangeTelephoneFragment that reloads the fragment's data after a new
 * login.
 */
package com.baidu.tryplaybox.exchange;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.account.utils.LoginGuard;

/**
 * Same login handling as PhoneAccountListener. Success reloads, and cancel goes to the main
 * screen.
 */
class PhoneReloginListener implements LoginGuard.LoginCallback {
    final ExchangeTelephoneFragment fragment;

    PhoneReloginListener(ExchangeTelephoneFragment fragment) {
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
        // resetExchangePage runs before open, so the main screen is opened after the exchange page
        // state has been reset.
        MainActivity.resetExchangePage();
        // Needs the fragment to be attached, because getActivity() supplies the context and is
        // null once it is detached.
        MainActivity.open(fragment.getActivity(), 0);
    }
}
