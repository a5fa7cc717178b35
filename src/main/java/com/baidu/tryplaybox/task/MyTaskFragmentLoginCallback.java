/*
 * Login callback for the my-task list fragment: when the user cancels the login prompt, it opens
 * MainActivity from the fragment's activity. The already-logged-in and login-success outcomes do
 * nothing.
 */
package com.baidu.tryplaybox.task;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.account.utils.LoginGuard;

class MyTaskFragmentLoginCallback implements LoginGuard.LoginCallback {

    final MyTaskListFragment fragment;

    MyTaskFragmentLoginCallback(MyTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAlreadyLoggedIn() {
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onLoginCancelled() {
        MainActivity.open(fragment.getActivity(), 0);
    }
}
