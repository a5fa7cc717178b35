package com.baidu.tryplaybox.exchange;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.exchange.data.GiftDetail;
import com.baidu.tryplaybox.net.BaseRequest;

class ECardStringResultListener implements BaseRequest.ResponseCallback<GiftDetail> {
    final ExchangeECardActivity activity;

    ECardStringResultListener(ExchangeECardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int requestId, BaseRequest.Response<GiftDetail> response) {
        String error = BaseRequest.getErrorMessage(activity, requestId, response, R.string.error_net);
        // Any non-null error message shows the empty state and stops. Otherwise response.body is
        // passed on exactly as received.
        if (error != null) {
            activity.showError(error);
            return;
        }
        activity.onGiftLoaded(response.body);
    }
}
