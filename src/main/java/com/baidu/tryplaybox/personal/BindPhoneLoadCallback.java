/*
 * Handles the bind-phone screen's load result. When showErrorToast returns true, which this code
 * treats as failure, the activity's countdown is reset; success does nothing here.
 */
package com.baidu.tryplaybox.personal;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.net.BaseRequest;

class BindPhoneLoadCallback implements BaseRequest.ResponseCallback<Void> {


    final BindPhoneActivity activity;

    BindPhoneLoadCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, BaseRequest.Response<Void> response) {
        if (BaseRequest.showErrorToast(activity, code, response,
                R.string.load_failed)) {
            activity.resetCountdown();
        }
    }
}
