/*
 * Confirm handler for the telephone exchange dialog: it closes the dialog, shows loading and, when
 * a selected view carries a GiftInfo tag, sends an exchange for that gift, answered by
 * PhoneExchangeCallback.
 */
package com.baidu.tryplaybox.exchange;

import android.view.View;

import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.exchange.model.GiftInfo;
import com.baidu.tryplaybox.exchange.request.ExchangeGiftRequest;
import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

class PhoneExchangeClickListener implements android.view.View.OnClickListener {
    final ExchangeTelephoneFragment fragment;
    final ConfirmDialog dialog;

    PhoneExchangeClickListener(ExchangeTelephoneFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.showLoading();
        int uid = AccountManager.getInstance().getUid(fragment.getActivity());
        if (fragment.selectedView != null && fragment.selectedView.getTag() != null) {
            // Clearing the listener blocks a second tap while this request is in flight;
            // PhoneExchangeCallback restores it.
            fragment.exchangeButton.setOnClickListener(null);
            GiftInfo info = (GiftInfo)fragment.selectedView.getTag();
            // Count 0 and address 0L fail ExchangeGiftRequest's greater-than-zero checks, so
            // neither is sent; the typed phone number goes as other_info.
            ExchangeGiftRequest request = ExchangeGiftRequest.create(fragment.getActivity(), uid,
                    info.giftTypeId, 0, 0L, fragment.phoneInput.getText().toString());
            fragment.addRequest(request.send(new PhoneExchangeCallback(this)));
        }
    }
}
