package com.baidu.tryplaybox.personal;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.ToastUtils;

/**
 * On success it shows the server's own message and rebuilds the title bar. Unlike the commit
 * callbacks, it keeps the screen open.
 */
class BindPhoneCallback implements BaseRequest.ResponseCallback<Void> {


    final BindPhoneActivity activity;

    BindPhoneCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, BaseRequest.Response<Void> response) {
        if (!BaseRequest.showErrorToast(activity, code, response,
                R.string.bind_phone_failed)) {
            ToastUtils.show(activity, response.message);
            activity.initTitleBar();
        }
    }
}
