/*
 * Compound view that shows one action icon and label for a trial task. The choice depends on the
 * entity's state and on the version of the installed app. setTaskStatus picks one show method,
 * which sets the icon, the text and a click listener. The download and start listeners call back
 * into receiveTask or startTask, which send server requests for the logged-in user.
 */
package com.baidu.tryplaybox.task.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.task.request.DoTaskRequest;
import com.baidu.tryplaybox.task.request.ReceiveTaskRequest;
import com.baidu.tryplaybox.util.PackageUtil;
import com.baidu.tryplaybox.util.StringUtils;

/**
 * 任务状态view
 */
public class TaskStatusView extends LinearLayout {

    private ImageView statusIcon;
    private TextView statusText;


    public TaskStatusView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_task_status_layout, this, true);
    }

    public TaskStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_task_status_layout, this, true);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // statusIcon and statusText are assigned only here, so the show methods need inflation to
        // have finished before setTaskStatus is called.
        statusIcon = findViewById(R.id.task_status_icon);
        statusText = findViewById(R.id.task_status_txt);
    }

    public void setTaskStatus(final TaskStatusEntity info) {
        // An incomplete entity returns without touching the view, so whatever button was shown
        // before stays in place.
        if (info == null || StringUtils.isEmpty(info.packageName) || info.versionCode <= 0 || StringUtils.isEmpty(info.appFileUrl)) {
            return;
        }
        PackageInfo packageInfo = PackageUtil.getPackageInfo(getContext(), info.packageName);
        if (packageInfo != null) {
            // 检查版本号
            int version = PackageUtil.getVersionCode(getContext(), info.packageName);
            // A version of 0 or less, or any mismatch, falls through to the download button; for
            // example, installed 12 against task 13 shows download. A matching version whose state
            // is none of the four constants changes nothing.
            if (version > 0 && version == info.versionCode) {
                // 已安装，版本一致
                if (info.state == TaskStatusEntity.STATUS_TRY_TASK_DOWNLOAD) {
                    showDownloadButton(info);
                } else if (info.state == TaskStatusEntity.STATUS_TRY_TASK_AUDITING) {
                    showAuditingButton();
                } else if (info.state == TaskStatusEntity.STATUS_TRY_TASK_COMMIT) {
                    showCommitButton(info);
                } else if (info.state == TaskStatusEntity.STATUS_TRY_TASK_START) {
                    showStartButton(info);
                }
            } else {
                // 已安装，版本不一致
                showDownloadButton(info);
            }
        } else {
            // 未安装
            showDownloadButton(info);
        }
    }

    private void showDownloadButton(final TaskStatusEntity info) {
        statusIcon.setImageResource(R.drawable.task_download_btn);
        statusIcon.setOnClickListener(new DownloadClickListener(this, info));
        statusText.setText(R.string.text_task_status_download);
    }

    private void showStartButton(final TaskStatusEntity info) {
        statusIcon.setImageResource(R.drawable.task_start_btn);
        statusIcon.setOnClickListener(new StartClickListener(this, info));
        statusText.setText(R.string.text_task_status_start);
    }

    private void showCommitButton(final TaskStatusEntity info) {
        statusIcon.setImageResource(R.drawable.task_commit_btn);
        statusIcon.setOnClickListener(new CommitClickListener(this, info));
        statusText.setText(R.string.text_task_status_commit);
    }

    private void showAuditingButton() {
        statusIcon.setImageResource(R.drawable.task_auditing_btn);
        // Clearing the listener makes the auditing icon do nothing when tapped.
        statusIcon.setOnClickListener(null);
        statusText.setText(R.string.text_task_status_auditing);
    }

    /**
     * 领取任务
     */
    final void receiveTask(TaskStatusEntity info) {
        int uid = AccountManager.getInstance().getUid(getContext());
        // When no user is logged in (uid 0 or less), no request is sent, so the click has no
        // effect on the server.
        if (uid > 0 && info != null) {
            ReceiveTaskRequest request = ReceiveTaskRequest.create(getContext(), uid, info.taskId);
            request.send(new ReceiveResultCallback(this));
        }
    }

    /**
     * 开始试玩任务
     */
    final void startTask(TaskStatusEntity info, int type) {
        int uid = AccountManager.getInstance().getUid(getContext());
        if (uid > 0 && info != null) {
            // type is passed through unchanged; StartClickListener sends 1, and
            // StartResultCallback ignores the reply.
            DoTaskRequest request = DoTaskRequest.create(getContext(), uid, info.taskId, type);
            request.send(new StartResultCallback(this));
        }
    }

    /**
     * 任务状态item
     */
    public static class TaskStatusEntity {
        /**
         * These state values are compared in setTaskStatus to pick which button to show.
         */
        public static final int STATUS_TRY_TASK_DOWNLOAD = 0;
        public static final int STATUS_TRY_TASK_START = 1;
        public static final int STATUS_TRY_TASK_COMMIT = 2;
        public static final int STATUS_TRY_TASK_AUDITING = 3;

        public String packageName;
        public String appFileUrl;
        /**
         * Compared with the installed app's versionCode; it must be above 0 for setTaskStatus to
         * do anything.
         */
        public int versionCode;
        public int state;
        public int appSize;
        public String appName;
        /**
         * startTime and endTime are passed to TaskCommitActivity by CommitClickListener.
         */
        public long startTime;
        public long endTime;
        public String appIcon;
        public int taskId;
    }
}
