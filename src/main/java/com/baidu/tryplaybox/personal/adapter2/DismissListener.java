/*
 * Handles the no button of MessageHolder's delete-confirmation dialog. A tap only dismisses the
 * dialog, so no delete request is sent.
 */
package com.baidu.tryplaybox.personal.adapter2;

import android.view.View;

import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

class DismissListener implements View.OnClickListener {
    final MessageHolder.MessageLongClickListener owner;
    final ConfirmDialog dialog;

    DismissListener(MessageHolder.MessageLongClickListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
