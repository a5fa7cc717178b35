/*
 * Handles the response that says whether a user exists, for LoadingActivity. An error message goes
 * to showError with action 2. Otherwise the retry button is cleared and the body picks the next
 * screen; startAllActivities is then false and the start latch is counted down once. A null
 * response or body with no error message changes nothing.
 */
package com.baidu.tryplaybox;

import android.view.View;

import com.baidu.tryplaybox.account.UserLoginActivity;
import com.baidu.tryplaybox.account.UserMakeupInfoNoPhoneActivity;
import com.baidu.tryplaybox.account.UserMakeupInfoWithPhoneActivity;
import com.baidu.tryplaybox.account.response.UserExistResponse;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.Logger;
import com.baidu.tryplaybox.util.StringUtils;

class UserStatusCallback implements BaseRequest.ResponseCallback<UserExistResponse> {
    final LoadingActivity activity;

    UserStatusCallback(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, BaseRequest.Response<UserExistResponse> response) {
        String msg = BaseRequest.getErrorMessage(activity, code, response, R.string.load_failed);
        if (!StringUtils.isEmpty(msg)) {
            activity.showError(msg, 2);
        } else if (response != null && response.body != null) {
            activity.retryButton.setVisibility(View.INVISIBLE);
            activity.retryButton.setOnClickListener(null);
            UserExistResponse result = response.body;
            // A uid of 0 or less opens the login screen. A positive uid with an empty phone opens
            // the no-phone profile screen; with a phone, regVersion decides.
            if (result.uid > 0) {
                String phone = result.phone;
                int regVersion = result.regVersion;
                String key = result.key;
                if (!StringUtils.isEmpty(phone)) {
                    // For example, regVersion 119 opens the with-phone profile screen with the
                    // phone and key, while 120 or above opens login.
                    if (regVersion < 120) {
                        UserMakeupInfoWithPhoneActivity.start(activity, phone, key);
                        activity.startAllActivities = false;
                    } else {
                        UserLoginActivity.startFromMain(activity);
                        activity.startAllActivities = false;
                    }
                } else {
                    activity.startActivityWithParams(UserMakeupInfoNoPhoneActivity.class);
                    activity.startAllActivities = false;
                }
            } else {
                UserLoginActivity.startFromMain(activity);
                activity.startAllActivities = false;
            }
            Logger.infoWithDefaultTag("新老用户状况判断完毕--latch.countDown()");
            activity.startLatch.countDown();
        }
    }
}
