/*
 * Handles the exchange reply for ExchangeGiftInfoActivity the same way the e-card callback does.
 * Progress is dismissed, and the body goes to onExchangeResult when no error was shown. The gift
 * reply is typed as ECardInfo.
 */
package com.baidu.tryplaybox.exchange;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.exchange.data.ECardInfo;
import com.baidu.tryplaybox.net.BaseRequest;

class GiftExchangeCallback implements BaseRequest.ResponseCallback<ECardInfo> {
    final ExchangeGiftInfoActivity activity;

    GiftExchangeCallback(ExchangeGiftInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, BaseRequest.Response<ECardInfo> response) {
        // Progress is hidden first, so it goes away on failure as well as on success.
        activity.progressHelper.dismiss();
        // The body is read only when showErrorToast reports no error.
        if (!BaseRequest.showErrorToast(activity, status, response, R.string.error_net)) {
            activity.onExchangeResult(response.body);
        }
    }
}
