/*
 * Handles the yes button of the delete-confirmation dialog built in MessageHolder. It closes the
 * dialog, then asks its owning long-click listener to send the delete request for that message.
 */
package com.baidu.tryplaybox.personal.adapter2;

import android.view.View;

import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

class ConfirmDeleteListener implements View.OnClickListener {
    final MessageHolder.MessageLongClickListener owner;
    final ConfirmDialog dialog;

    ConfirmDeleteListener(MessageHolder.MessageLongClickListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.deleteMessage();
    }
}
