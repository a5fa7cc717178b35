package com.baidu.tryplaybox.personal;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.ToastUtils;

/**
 * Closes the add-address screen only on success. On failure showErrorToast reports it and the screen
 * stays open.
 */
class AddressCommitCallback implements BaseRequest.ResponseCallback<Void> {


    final AddModifyAddressActivity activity;

    AddressCommitCallback(AddModifyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, BaseRequest.Response<Void> response) {
        if (!BaseRequest.showErrorToast(activity, code, response,
                R.string.address_commit_failed)) {
            ToastUtils.showToast(activity, R.string.address_commit_succeed);
            activity.finish();
        }
    }
}
