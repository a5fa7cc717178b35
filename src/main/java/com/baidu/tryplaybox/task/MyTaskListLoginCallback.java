/*
 * Login callback for the my-task list activity: cancelling login finishes that activity and then
 * opens MainActivity, using it as the context. The other two outcomes do nothing.
 */
package com.baidu.tryplaybox.task;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.account.utils.LoginGuard;

class MyTaskListLoginCallback implements LoginGuard.LoginCallback {

    final MyTaskListActivity activity;

    MyTaskListLoginCallback(MyTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlreadyLoggedIn() {
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onLoginCancelled() {
        activity.finish();
        MainActivity.open(activity, 0);
    }
}
