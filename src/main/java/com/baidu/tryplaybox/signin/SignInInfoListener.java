/*
 * Receives the sign-info response for SignInActivity. A 600 code sends the user through login with
 * a retry callback, and other errors go to the activity's loading view. A usable response is
 * displayed and the content is revealed.
 */
package com.baidu.tryplaybox.signin;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.signin.model.SignInfo;

class SignInInfoListener implements BaseRequest.ResponseCallback<SignInfo> {
    final SignInActivity activity;

    SignInInfoListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorType, BaseRequest.Response<SignInfo> response) {
        // Code 600: ask for login, then reload on success
        if (response.code == 600) {
            LoginGuard.requireLogin(activity, new SignInLoginRetryCallback(this));
        } else {
            // A true result means the error has already been reported, so the content stays
            // hidden.
            if (BaseRequest.handleError(activity.loadingView, errorType, response, R.string.error_net)) {
                return;
            }

            activity.showSignInfo(response.body);

            // The content is shown only after the views are filled, and this happens even when the
            // body was null.
            activity.showContent();
        }
    }
}
