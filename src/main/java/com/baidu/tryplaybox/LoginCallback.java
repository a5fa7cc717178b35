/*
 * Handles the automatic login response for LoadingActivity. A response code of 601 opens the
 * manual login screen, clears startAllActivities and counts down the start latch. Otherwise, an
 * error message goes to showError with action 2. A body without an error becomes an AccountToken,
 * which is set in AccountManager and saved before the latch is counted down.
 */
package com.baidu.tryplaybox;

import android.view.View;

import com.baidu.tryplaybox.account.UserLoginActivity;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.response.LoginResponse;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.AccountTokenStore;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.Logger;
import com.baidu.tryplaybox.util.StringUtils;

class LoginCallback implements BaseRequest.ResponseCallback<LoginResponse> {
    final LoadingActivity activity;

    LoginCallback(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, BaseRequest.Response<LoginResponse> response) {
        String msg = BaseRequest.getErrorMessage(activity, code, response, R.string.load_failed);
        switch (response.code) {
            case 601:
                UserLoginActivity.startFromMain(activity);
                activity.startAllActivities = false;
                Logger.infoWithDefaultTag("自动登录失败,跳手动登录页--latch.countDown()");
                activity.startLatch.countDown();
                return;
            default:
                if (!StringUtils.isEmpty(msg)) {
                    activity.showError(msg, 2);
                } else if (response != null && response.body != null) {
                    // Hiding the retry button and removing its listener keeps it from starting
                    // another attempt after a successful login.
                    activity.retryButton.setVisibility(View.INVISIBLE);
                    activity.retryButton.setOnClickListener(null);
                    LoginResponse loginresp = response.body;
                    AccountToken token = AccountToken.fromResponse(loginresp);
                    AccountManager.getInstance().setAccountToken(token);
                    AccountTokenStore.save(activity, token);
                    Logger.infoWithDefaultTag("自动登录成功--latch.countDown()");
                    activity.startLatch.countDown();
                } else {
                    // Reached when there is no error message but the response or its body is null,
                    // so showError is called with an empty msg.
                    activity.showError(msg, 2);
                }
                break;
        }
    }
}
