package com.baidu.tryplaybox.account;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.ToastUtils;

class SetPasswordCallback implements BaseRequest.ResponseCallback<Void> {
    final UserFindPasswordActivity activity;

    SetPasswordCallback(UserFindPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(int errorType, BaseRequest.Response<Void> response) {
        // Loading is hidden on every outcome. Only a response that passes showErrorToast shows the
        // success toast and leaves the screen.
        activity.hideLoading();
        if (!BaseRequest.showErrorToast(activity, errorType, response, R.string.error_net)) {
            ToastUtils.showToast(activity, R.string.user_setpassword_success_tip);
            activity.leave();
        }
    }
}
