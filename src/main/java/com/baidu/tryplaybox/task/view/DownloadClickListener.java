/*
 * Click handler for the download button. It starts the app download through AppUtil, then sends
 * the receive-task request for the same entity through TaskStatusView.receiveTask.
 */
package com.baidu.tryplaybox.task.view;

import android.view.View;

import com.baidu.tryplaybox.util.AppUtil;

class DownloadClickListener implements View.OnClickListener {

    final TaskStatusView view;
    final TaskStatusView.TaskStatusEntity taskInfo;

    DownloadClickListener(TaskStatusView tsv, TaskStatusView.TaskStatusEntity ti) {
        view = tsv;
        taskInfo = ti;
    }

    @Override
    public void onClick(View v) {
        AppUtil.startDownload(view.getContext(), taskInfo);
        view.receiveTask(taskInfo);
    }
}
