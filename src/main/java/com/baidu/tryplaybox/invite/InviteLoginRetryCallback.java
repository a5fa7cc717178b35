/*
 * Login outcome used after the server answered an invite load with code 600. A successful login
 * reloads through the load callback's activity, cancelling opens MainActivity with 0, and an
 * already-logged-in report takes no action.
 */
package com.baidu.tryplaybox.invite;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.account.utils.LoginGuard;

class InviteLoginRetryCallback implements LoginGuard.LoginCallback {

    final InviteLoadCallback loadCallback;

    InviteLoginRetryCallback(InviteLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAlreadyLoggedIn() {

    }

    @Override
    public void onLoginSuccess() {
        // 登录后重新加载数据
        loadCallback.activity.loadData();
    }

    @Override
    public void onLoginCancelled() {
        // 取消登录直接回到首页
        MainActivity.open(loadCallback.activity, 0);
    }

}
