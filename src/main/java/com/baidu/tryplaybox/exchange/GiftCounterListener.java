/*
 * Keeps the gift info screen's cost label in step with the counter view: each reported count is
 * formatted by ResidueTextHelper and written into the activity's giftCost text.
 */
package com.baidu.tryplaybox.exchange;

import com.baidu.tryplaybox.exchange.util.ResidueTextHelper;
import com.baidu.tryplaybox.exchange.view.GiftCounterView;

class GiftCounterListener implements GiftCounterView.OnCountChangedListener {
    final ExchangeGiftInfoActivity activity;

    GiftCounterListener(ExchangeGiftInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountChanged(int cost) {
        activity.giftCost.setText(ResidueTextHelper.needCostText(activity, cost));
    }
}
