/*
 * Login callback used by TaskDetailFragment.checkLogin. The already-logged-in and login-success
 * paths both read the user id into the fragment again and send a TaskInfoRequest for the
 * fragment's task. The fragment receives the response, and addRequest hands it the request. A
 * cancelled login opens MainActivity instead.
 */
package com.baidu.tryplaybox.task;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.task.request.TaskInfoRequest;

class TaskDetailFragmentLoginCallback implements LoginGuard.LoginCallback {

    final TaskDetailFragment fragment;

    TaskDetailFragmentLoginCallback(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAlreadyLoggedIn() {
        // The uid is read fresh here rather than reusing the value from initViews, since it may
        // change when the user logs in.
        fragment.userId = AccountManager.getInstance().getUid(fragment.getActivity());
        fragment.addRequest(TaskInfoRequest.create(fragment.getActivity(),
                fragment.userId, fragment.taskId).send(fragment));
    }

    @Override
    public void onLoginSuccess() {
        fragment.userId = AccountManager.getInstance().getUid(fragment.getActivity());
        fragment.addRequest(TaskInfoRequest.create(fragment.getActivity(),
                fragment.userId, fragment.taskId).send(fragment));
    }

    @Override
    public void onLoginCancelled() {
        MainActivity.open(fragment.getActivity(), 0);
    }
}
