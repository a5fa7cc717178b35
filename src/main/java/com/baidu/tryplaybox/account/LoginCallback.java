package com.baidu.tryplaybox.account;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.response.LoginResponse;
import com.baidu.tryplaybox.net.BaseRequest;

class LoginCallback implements BaseRequest.ResponseCallback<LoginResponse> {
    final UserLoginActivity activity;

    LoginCallback(UserLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(int errorType, BaseRequest.Response<LoginResponse> response) {
        // This runs before the check so the spinner also goes away on failure. The token is built
        // only when showErrorToast passes.
        activity.hideLoading();
        if (!BaseRequest.showErrorToast(activity, errorType, response, R.string.error_net)) {
            activity.returnTokenResult(AccountToken.fromResponse(response.body));
        }
    }

}
