/*
 * Click handler for the commit button. It opens TaskCommitActivity for the bound task, passing the
 * task's id, icon, name, start time and end time.
 */
package com.baidu.tryplaybox.task.view;

import android.view.View;

import com.baidu.tryplaybox.task.TaskCommitActivity;

class CommitClickListener implements View.OnClickListener {

    final TaskStatusView view;
    final TaskStatusView.TaskStatusEntity taskInfo;

    CommitClickListener(TaskStatusView tsv, TaskStatusView.TaskStatusEntity ti) {
        view = tsv;
        taskInfo = ti;
    }

    @Override
    public void onClick(View v) {
        TaskCommitActivity.start(view.getContext(), taskInfo.taskId,
                taskInfo.appIcon, taskInfo.appName,
                taskInfo.startTime, taskInfo.endTime);
    }
}
