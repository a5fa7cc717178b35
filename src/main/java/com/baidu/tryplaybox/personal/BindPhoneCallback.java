package com.baidu.tryplaybox.personal;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.ToastUtils;

/**
 * On success it shows the server's own message and closes the screen with RESULT_OK.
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
            ToastUtils.showToast(activity, response.message);
            // The exchange screens' bind check reads the phone of the account.
            AccountToken token = AccountManager.getInstance().getAccountToken(activity);
            if (token != null) {
                token.setPhone(activity.phoneInput.getText().toString());
            }
            activity.finishAsBound();
        }
    }
}
