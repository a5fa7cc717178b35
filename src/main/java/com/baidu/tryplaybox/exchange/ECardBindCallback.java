/*
 * LoginChecker callback for ExchangeECardActivity. onComplete is the one method it implements, so
 * the activity's view is refreshed only through a completed login or binding.
 */
package com.baidu.tryplaybox.exchange;

import com.baidu.tryplaybox.util.LoginChecker;

/**
 * 代金券的回调
 *
 */
class ECardBindCallback implements LoginChecker.LoginCallback {
    final ExchangeECardActivity activity;

    ECardBindCallback(ExchangeECardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // Once the phone is bound, the stock decides what the page shows; the exchange waits for
        // the user's tap on the exchange button.
        activity.checkStockAndShow();
    }
}
