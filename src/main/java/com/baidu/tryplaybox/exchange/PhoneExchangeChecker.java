package com.baidu.tryplaybox.exchange;

import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.exchange.model.GiftInfo;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.LoginChecker;

/**
 * Picks a state after the bind check, as selectItem does. State 3 means no bound phone, state 1
 * means the balance covers the selected gift, and state 2 covers everything else.
 */
class PhoneExchangeChecker implements LoginChecker.LoginCallback{
    final ExchangeTelephoneFragment fragment;

    PhoneExchangeChecker(ExchangeTelephoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        String phone = AccountManager.getInstance().getPhone(fragment.getActivity());
        if (!StringUtils.isEmpty(phone)) {
            fragment.phoneInput.setText(phone);
            AccountToken token = AccountManager.getInstance().getAccountToken(
                    fragment.getActivity());
            if (token != null) {
                // No selected view, or no tag, counts as unaffordable. The tag must be a GiftInfo,
                // or the cast throws.
                if (fragment.selectedView != null && fragment.selectedView.getTag() != null) {
                    GiftInfo giftInfo = (GiftInfo)fragment.selectedView.getTag();
                    // Equal is enough: a balance of 50 against money 50 gives state 1.
                    if (token.getMoney() >= giftInfo.money) {
                        fragment.showCondition1();
                    } else {
                        fragment.showCondition2();
                    }
                } else {
                    fragment.showCondition2();
                }
            } else {
                fragment.showCondition2();
            }
        } else {
            fragment.showCondition3();
        }
    }
}
