/*
 * Handles the upload result for TaskCommitActivity. Error code 0 shows a toast, releases the
 * activity's images and finishes it. Any other code only shows the returned hint as a toast and
 * keeps the activity open.
 */
package com.baidu.tryplaybox.task;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.net.UploadManager;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;

class TaskCommitResultListener implements UploadManager.UploadListener {

    final TaskCommitActivity activity;

    TaskCommitResultListener(TaskCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int resultCode) {

    }

    @Override
    public void onResult(int errorCode, String errorHint, String taskId) {
        if (errorCode == 0) {
            // On success, an empty hint falls back to the commit-success string, so the toast
            // always has text.
            ToastUtils.showToast(activity,
                    StringUtils.isEmpty(errorHint) ? activity.getString(R.string.text_task_status_commit_success)
                            : errorHint);
            activity.releaseImages();
            activity.finish();
        } else {
            ToastUtils.showToast(activity, errorHint);
        }
    }

    @Override
    public void onFileSize(long size) {
    }
}
