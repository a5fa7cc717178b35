package com.baidu.tryplaybox.exchange;

import com.baidu.tryplaybox.util.LoginChecker;

class GiftRefreshListener implements LoginChecker.LoginCallback {
    final ExchangeGiftInfoActivity activity;

    GiftRefreshListener(ExchangeGiftInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.showCondition1Or2();
        activity.chooseAddress();
    }
}
