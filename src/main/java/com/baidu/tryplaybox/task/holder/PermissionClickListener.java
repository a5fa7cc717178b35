/*
 * Before a task starts, checks permission for the current account's uid and passes the reply to a
 * JoinTaskCallback built around this listener.
 */
package com.baidu.tryplaybox.task.holder;

import android.view.View;

import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.task.request.PermissionRequest;

class PermissionClickListener implements View.OnClickListener {

    final TaskButtonHolder owner;

    PermissionClickListener( TaskButtonHolder owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PermissionRequest.create(owner.context, AccountManager.getInstance().getUid(owner.context))
            .send(new JoinTaskCallback(this));
    }

}
