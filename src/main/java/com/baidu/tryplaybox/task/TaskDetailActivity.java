/*
 * Hosts the task detail fragment and controls leaving it while the task's app is being monitored.
 * start goes through a login check with the id. onCreate reads the id from the string extra
 * "task_id", hands it to a TaskDetailFragment as an int argument, and adds the fragment under its
 * class's simple name. onBackPressed finds the fragment by that tag and closes the screen, unless
 * the fragment's app package is the one a running TaskMonitor watches.
 */
package com.baidu.tryplaybox.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsFragmentActivity;
import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.task.monitor.TaskMonitor;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

/**
 * 任务详情Activity
 */
public class TaskDetailActivity extends AbsFragmentActivity {

    private int taskId;

    public static void start(Context context, int taskId) {
        LoginGuard.requireLogin(context, new TaskDetailLoginCallback(context, taskId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container_layout);
        readTaskId();

        TaskDetailFragment f = new TaskDetailFragment();
        Bundle b = new Bundle();
        b.putInt("task_id", taskId);
        f.setArguments(b);

        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, f, TaskDetailFragment.class.getSimpleName()).commit();
    }

    private void readTaskId() {
        Intent i = getIntent();
        if (i != null) {
            final String taskIdStr = i.getStringExtra("task_id");
            // Integer.parseInt throws on non-numeric text; a missing or empty extra gives 0.
            taskId = StringUtils.isEmpty(taskIdStr) ? 0 : Integer.parseInt(taskIdStr);
        }
    }

    @Override
    public void onBackPressed() {
        TaskDetailFragment f = (TaskDetailFragment) getSupportFragmentManager().findFragmentByTag(TaskDetailFragment.class.getSimpleName());

        if (f != null) {
            // 如果有正在试玩的应用与在任务详情页返回的是同一应用，则弹窗提示
            try {
                // An appId of 0 or below, or an empty package, closes the screen straight away.
                if (f.getAppId() > 0) {
                    String pkg = f.getAppPackage();

                    if (!StringUtils.isEmpty(pkg)) {
                        TaskMonitor m = TaskMonitor.getInstance(this);
                        // The package match ignores case. On a match, a confirm dialog is built
                        // with yes and no listeners in place of finishing.
                        if (m.isRunning() && pkg.equalsIgnoreCase(m.getMonitoredPackage())) {
                            // 做退出处理
                            ConfirmDialog dlg = new ConfirmDialog(this, null, getString(R.string.text_task_daemon_exit));
                            dlg.setYesListener(new TaskDetailExitConfirmListener(this, m, dlg));
                            dlg.setNoListener(new TaskDetailDismissListener(this, dlg));
                        }
                        else {
                            finish();
                        }
                    }
                    else {
                        finish();
                    }
                }
                else {
                    finish();
                }
            }
            catch (Exception e) {
                // Any exception is printed, and the screen stays open.
                e.printStackTrace();
            }
        }

    }
}
