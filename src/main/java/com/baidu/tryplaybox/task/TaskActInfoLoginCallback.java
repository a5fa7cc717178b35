/*
 * Puts opening TaskActInfoActivity for one task behind login. If the user was already logged in,
 * or has just logged in, the activity starts with the task id passed as a "task_id" string
 * parameter. A cancelled login opens nothing.
 */
package com.baidu.tryplaybox.task;

import android.content.Context;

import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.util.ActivityLauncher;

import org.apache.http.message.BasicNameValuePair;

final class TaskActInfoLoginCallback implements LoginGuard.LoginCallback {

    final Context context;
    final int taskId;

    TaskActInfoLoginCallback(Context context, int taskId) {
        this.context = context;
        this.taskId = taskId;
    }

    @Override
    public void onAlreadyLoggedIn() {
        onLoginSuccess();
    }

    @Override
    public void onLoginSuccess() {
        ActivityLauncher.startActivity(context, TaskActInfoActivity.class,
                new BasicNameValuePair("task_id", String.valueOf(taskId)));
    }

    @Override
    public void onLoginCancelled() {
    }
}
