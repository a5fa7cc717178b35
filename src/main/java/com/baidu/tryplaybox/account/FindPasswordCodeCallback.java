package com.baidu.tryplaybox.account;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.net.BaseRequest;

class FindPasswordCodeCallback implements BaseRequest.ResponseCallback<Void> {
    final UserFindPasswordActivity activity;

    FindPasswordCodeCallback(UserFindPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(int errorType, BaseRequest.Response<Void> response) {
        // A true showErrorToast result is treated as failure. The get-code button is reset so the
        // user can ask again at once.
        if (BaseRequest.showErrorToast(activity, errorType, response, R.string.load_failed)) {
            activity.resetGetCodeButton();
        }
    }
}
