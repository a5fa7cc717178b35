package com.baidu.tryplaybox.personal;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.ToastUtils;

/**
 * Closes the screen only after a successful delete. On failure showErrorToast reports it and the
 * screen stays.
 */
class AddressDeleteCallback implements BaseRequest.ResponseCallback<Void> {


    final AddModifyAddressActivity activity;

    AddressDeleteCallback(AddModifyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, BaseRequest.Response<Void> response) {
        if (!BaseRequest.showErrorToast(activity, code, response,
                R.string.address_delete_failed)) {
            ToastUtils.showToast(activity, R.string.address_delete_succeed);
            activity.finish();
        }
    }
}
