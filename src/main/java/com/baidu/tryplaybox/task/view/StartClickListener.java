/*
 * Click handler for the start button. It launches the task's app by package name, then reports the
 * start through TaskStatusView.startTask with type 1.
 */
package com.baidu.tryplaybox.task.view;

import android.view.View;

import com.baidu.tryplaybox.util.PackageUtil;

class StartClickListener implements View.OnClickListener {

    final TaskStatusView view;
    final TaskStatusView.TaskStatusEntity taskInfo;

    StartClickListener(TaskStatusView tsv, TaskStatusView.TaskStatusEntity ti) {
        view = tsv;
        taskInfo = ti;
    }

    @Override
    public void onClick(View v) {
        PackageUtil.launchApp(view.getContext(), taskInfo.packageName);
        view.startTask(taskInfo, 1);
    }
}
