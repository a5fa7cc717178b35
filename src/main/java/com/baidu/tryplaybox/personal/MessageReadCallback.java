/*
 * Handles a mark-as-read result. Whatever the code, it shows the response message and reloads the
 * message list controller.
 */
package com.baidu.tryplaybox.personal;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.ToastUtils;

class MessageReadCallback implements BaseRequest.ResponseCallback<Void> {


    final MessageListActivity activity;

    MessageReadCallback(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, BaseRequest.Response<Void> response) {
        ToastUtils.showToast(activity, response.message);
        activity.listController.reloadData();
    }
}
