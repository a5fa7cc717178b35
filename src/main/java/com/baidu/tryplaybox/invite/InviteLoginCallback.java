/*
 * Login outcome for InviteActivity's resume check. Whether the user was already logged in or has
 * just logged in, the invite data is reloaded; cancelling opens MainActivity with 0.
 */
package com.baidu.tryplaybox.invite;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.account.utils.LoginGuard;

class InviteLoginCallback implements LoginGuard.LoginCallback {

    final InviteActivity activity;

    InviteLoginCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlreadyLoggedIn() {
        activity.loadData();
    }

    @Override
    public void onLoginSuccess() {
        activity.loadData();
    }

    @Override
    public void onLoginCancelled() {
        // 取消登录直接回到首页
        MainActivity.open(activity, 0);
    }

}
