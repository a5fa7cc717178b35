/*
 * After login or binding completes for a gift exchange, refreshes the stock display and then opens
 * address selection, in that order.
 */
package com.baidu.tryplaybox.exchange;

import com.baidu.tryplaybox.util.LoginChecker;

class GiftBindCallback implements LoginChecker.LoginCallback {
    final ExchangeGiftInfoActivity activity;

    GiftBindCallback(ExchangeGiftInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.checkStockAndShow();
        activity.chooseAddress();
    }
}
