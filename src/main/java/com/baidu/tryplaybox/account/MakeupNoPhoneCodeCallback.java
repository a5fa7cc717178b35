/*
 * Handles the reply to a code send from the no-phone profile screen. When showErrorToast returns
 * true, the get-code button is reset so the user can ask again without waiting.
 */
package com.baidu.tryplaybox.account;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.net.BaseRequest;

class MakeupNoPhoneCodeCallback implements BaseRequest.ResponseCallback<Void> {
    final UserMakeupInfoNoPhoneActivity activity;

    MakeupNoPhoneCodeCallback(UserMakeupInfoNoPhoneActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(int errorType, BaseRequest.Response<Void> response) {
        if (BaseRequest.showErrorToast(activity, errorType, response, R.string.load_failed)) {
            activity.resetGetCodeButton();
        }
    }
}
