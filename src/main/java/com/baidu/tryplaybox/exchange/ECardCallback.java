package com.baidu.tryplaybox.exchange;

import com.baidu.tryplaybox.util.LoginChecker;

/**
 * 代金券的回调
 *
 */
class ECardCallback implements LoginChecker.LoginCallback {
    final ExchangeECardActivity activity;

    ECardCallback(ExchangeECardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // Order matters: the stock check runs before the exchange request, once the login check
        // completes.
        activity.checkStockAndShow();
        activity.exchangeGift();
    }
}
