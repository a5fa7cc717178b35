/*
 * Click handler for the dismiss choice of the telephone exchange confirm dialog; it only closes
 * the dialog, so no request is sent and the fragment is left as it was.
 */
package com.baidu.tryplaybox.exchange;

import android.view.View;

import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

class PhoneDismissClickListener implements android.view.View.OnClickListener {
    final ExchangeTelephoneFragment fragment;
    final ConfirmDialog dialog;

    PhoneDismissClickListener(ExchangeTelephoneFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
