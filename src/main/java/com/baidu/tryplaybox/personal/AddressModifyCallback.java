package com.baidu.tryplaybox.personal;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.ToastUtils;

/**
 * Closes the screen only after a successful modify. On failure showErrorToast reports it and the user
 * can retry.
 */
class AddressModifyCallback implements BaseRequest.ResponseCallback<Void> {


    final AddModifyAddressActivity activity;

    AddressModifyCallback(AddModifyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, BaseRequest.Response<Void> response) {
        if (!BaseRequest.showErrorToast(activity, code, response,
                R.string.address_modify_failed)) {
            ToastUtils.showToast(activity, R.string.address_modify_succeed);
            activity.finish();
        }
    }
}
