/*
 * Opens the screen for a recommended task once LoginGuard confirms login, reading the task from
 * the clicked view's tag. The already-logged-in path and the fresh-login path run the same code;
 * cancelling does nothing.
 */
package com.baidu.tryplaybox.home.view;

import android.view.View;

import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.task.TaskActInfoActivity;
import com.baidu.tryplaybox.task.TaskDetailActivity;
import com.baidu.tryplaybox.task.data.TaskSummary;

class HomeRecommendTaskItemListener implements LoginGuard.LoginCallback {

    final HomeRecommendTaskView.TaskClickListener itemListener;
    final View clickedView;

    HomeRecommendTaskItemListener(HomeRecommendTaskView.TaskClickListener listener, View view) {
        this.itemListener = listener;
        this.clickedView = view;
    }

    @Override
    public void onAlreadyLoggedIn() {
        onLoginSuccess();
    }

    @Override
    public void onLoginSuccess() {
        TaskSummary task = null;
        // A missing tag, or a tag of another type, leaves task null, so the click does nothing.
        Object tag = clickedView.getTag();
        if (tag instanceof TaskSummary) {
            task = (TaskSummary) tag;
        }
        if (task != null) {
            // Task type 1 opens TaskDetailActivity; every other type, 0 included, opens
            // TaskActInfoActivity, both keyed by taskId.
            if (task.taskType == 1) {
                TaskDetailActivity.start(itemListener.taskView.getContext(), task.taskId);
            } else {
                TaskActInfoActivity.start(itemListener.taskView.getContext(), task.taskId);
            }
        }
    }

    @Override
    public void onLoginCancelled() {

    }

}
