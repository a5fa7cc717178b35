/*
 * Receives the result of a message delete request and shows the response's message as a toast in
 * the owning listener's context, whatever the result code is.
 */
package com.baidu.tryplaybox.personal.adapter2;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.ToastUtils;

class DeleteCallback implements BaseRequest.ResponseCallback<Void> {
    final MessageHolder.MessageLongClickListener owner;

    DeleteCallback(MessageHolder.MessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int code, BaseRequest.Response<Void> response) {
        ToastUtils.showToast(owner.context, response.message);
    }
}
