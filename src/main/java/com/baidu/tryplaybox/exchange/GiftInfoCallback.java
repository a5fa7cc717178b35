/*
 * Routes the result of the gift detail request back to ExchangeGiftInfoActivity, either showing an
 * error message or handing the parsed GiftDetail on.
 */
package com.baidu.tryplaybox.exchange;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.exchange.data.GiftDetail;
import com.baidu.tryplaybox.net.BaseRequest;

class GiftInfoCallback implements BaseRequest.ResponseCallback<GiftDetail> {
    final ExchangeGiftInfoActivity activity;

    GiftInfoCallback(ExchangeGiftInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, BaseRequest.Response<GiftDetail> response) {
        String error = BaseRequest.getErrorMessage(activity, status, response, R.string.error_net);
        // A null message marks success, and only then is response.body read and passed to
        // onGiftLoaded.
        if (error != null) {
            activity.showError(error);
        } else {
            activity.onGiftLoaded(response.body);
        }
    }
}
