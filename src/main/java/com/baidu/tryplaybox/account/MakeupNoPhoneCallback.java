/*
 * Handles the reply to the no-phone profile completion request. On success it builds an account
 * token, installs it in AccountManager, saves it, opens MainActivity and closes this screen.
 */
package com.baidu.tryplaybox.account;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.response.RegisterResponse;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.AccountTokenStore;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;

class MakeupNoPhoneCallback implements BaseRequest.ResponseCallback<RegisterResponse> {
    final UserMakeupInfoNoPhoneActivity activity;

    MakeupNoPhoneCallback(UserMakeupInfoNoPhoneActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(int errorType, BaseRequest.Response<RegisterResponse> response) {
        // Hidden first so the spinner goes away on every outcome, including both early returns
        // below.
        activity.hideLoading();
        String errorMessage = BaseRequest.getErrorMessage(activity, errorType, response, R.string.load_failed);
        // A non-empty message from getErrorMessage is treated as failure: it is toasted and the
        // user stays on this screen.
        if (!StringUtils.isEmpty(errorMessage)) {
            ToastUtils.showToast(activity, errorMessage);
            return;
        }

        RegisterResponse registerResponse = response.body;
        // A reply with no body cannot yield a token, so the generic load-failed toast is shown
        // instead.
        if (registerResponse == null) {
            ToastUtils.showToast(activity, R.string.load_failed);
            return;
        }

        AccountToken token = AccountToken.fromResponse(registerResponse);
        // The token is set in memory and saved before MainActivity starts, so it is in place when
        // that screen opens.
        AccountManager.getInstance().setAccountToken(token);
        AccountTokenStore.save(activity, token);

        activity.startActivityWithParams(MainActivity.class);
        activity.finish();
    }
}
