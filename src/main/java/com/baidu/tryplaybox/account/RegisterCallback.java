/*
 * Handles the registration reply. The spinner is hidden first on every outcome. Only when
 * showErrorToast reports no error is a success toast shown and a token built from the body, which
 * goes to saveTokenAndFinish to be stored before the screen is left.
 */
package com.baidu.tryplaybox.account;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.response.RegisterResponse;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.ToastUtils;

class RegisterCallback implements BaseRequest.ResponseCallback<RegisterResponse> {
    final UserRegisterActivity activity;

    RegisterCallback(UserRegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(int errorType, BaseRequest.Response<RegisterResponse> response) {
        activity.hideLoading();
        if (!BaseRequest.showErrorToast(activity, errorType, response, R.string.error_net)) {
            ToastUtils.showToast(activity, R.string.user_register_success_tip);
            activity.saveTokenAndFinish(AccountToken.fromResponse(response.body));
        }
    }
}
