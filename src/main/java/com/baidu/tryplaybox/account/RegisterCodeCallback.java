package com.baidu.tryplaybox.account;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.net.BaseRequest;

class RegisterCodeCallback implements BaseRequest.ResponseCallback<Void> {
    final UserRegisterActivity activity;

    RegisterCodeCallback(UserRegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(int errorType, BaseRequest.Response<Void> response) {
        // A true showErrorToast result means the send failed. The code button is re-enabled without
        // waiting for the countdown.
        if (BaseRequest.showErrorToast(activity, errorType, response, R.string.load_failed)) {
            activity.resetCodeButton();
        }
    }
}
