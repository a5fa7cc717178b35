/*
 * Handles the password-change reply. Loading is hidden on every outcome. Only when showErrorToast
 * reports no error does it toast success and pass the response body to onModifySuccess.
 */
package com.baidu.tryplaybox.account;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.response.ModifyPwdResponse;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.ToastUtils;

class ModifyPasswordCallback implements BaseRequest.ResponseCallback<ModifyPwdResponse> {
    final UserModifyPasswordActivity activity;

    ModifyPasswordCallback(UserModifyPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(int errorType, BaseRequest.Response<ModifyPwdResponse> response) {
        activity.hideLoading();
        // error_net is the fallback message resource that showErrorToast is given for this
        // request.
        if (!BaseRequest.showErrorToast(activity, errorType, response, R.string.error_net)) {
            ToastUtils.showToast(activity, R.string.user_password_modify_success);
            activity.onModifySuccess(response.body);
        }
    }
}
