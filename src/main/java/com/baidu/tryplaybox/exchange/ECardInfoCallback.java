/*
 * Handles the gift detail load for ExchangeECardActivity. Each reply becomes either an error
 * message for showError or a GiftDetail for onGiftLoaded, so exactly one of the two runs.
 */
package com.baidu.tryplaybox.exchange;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.exchange.data.GiftDetail;
import com.baidu.tryplaybox.net.BaseRequest;

class ECardInfoCallback implements BaseRequest.ResponseCallback<GiftDetail> {
    final ExchangeECardActivity activity;

    ECardInfoCallback(ExchangeECardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int type, BaseRequest.Response<GiftDetail> response) {
        // error_net is the message resource given for failures that getErrorMessage reports.
        String error = BaseRequest.getErrorMessage(activity, type, response, R.string.error_net);
        // Any non-null error message shows the empty state and stops. Otherwise response.body is
        // passed on exactly as received.
        if (error != null) {
            activity.showError(error);
            return;
        }
        activity.onGiftLoaded(response.body);
    }
}
