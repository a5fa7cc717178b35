/*
 * Handles the reply to an e-card exchange made by ExchangeECardActivity. It closes the progress
 * dialog and passes a successful ECardInfo to onExchangeResult. When an error is reported, it
 * shows as a toast from showErrorToast and the activity gets no result call.
 */
package com.baidu.tryplaybox.exchange;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.exchange.data.ECardInfo;
import com.baidu.tryplaybox.net.BaseRequest;

class ECardExchangeCallback implements BaseRequest.ResponseCallback<ECardInfo> {
    final ExchangeECardActivity activity;

    ECardExchangeCallback(ExchangeECardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int type, BaseRequest.Response<ECardInfo> response) {
        // The progress dialog is dismissed first, so it closes on failure as well.
        // onExchangeResult runs only when showErrorToast reports no error.
        activity.progressHelper.dismiss();
        if (!BaseRequest.showErrorToast(activity, type, response, R.string.error_net)) {
            activity.onExchangeResult(response.body);
        }
    }
}
