/*
 * Reacts to the login guard for the telephone exchange fragment: a fresh login loads its data,
 * while a cancelled login resets the exchange page and reopens MainActivity.
 */
package com.baidu.tryplaybox.exchange;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.account.utils.LoginGuard;

class PhoneAccountListener implements LoginGuard.LoginCallback {
    final ExchangeTelephoneFragment fragment;

    PhoneAccountListener(ExchangeTelephoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAlreadyLoggedIn() {
        // do nothing...
    }

    @Override
    public void onLoginSuccess() {
        fragment.loadData();
    }

    @Override
    public void onLoginCancelled() {
        MainActivity.resetExchangePage();
        MainActivity.open(fragment.getActivity(), 0);
    }
}
