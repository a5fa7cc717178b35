/*
 * Builds the action button for one task row and holds the state that its click listeners and
 * download-monitor callbacks share. bindButton inflates a small or large layout, then picks the
 * background, label and listener from the task type, item.actType and whether the task's package
 * is installed at the expected version code. The listeners in this package read context and item
 * back from this holder, and DownloadClickListener also calls receiveTask, so these fields must
 * stay set while the button is live. The TaskMonitor.Listener callbacks act only for the package
 * in downloadPackage: on completion the task is reported and item.actType becomes 4, and on abort
 * a toast is shown.
 */
package com.baidu.tryplaybox.task.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.task.data.TaskItem;
import com.baidu.tryplaybox.task.monitor.TaskMonitor;
import com.baidu.tryplaybox.task.request.DoTaskRequest;
import com.baidu.tryplaybox.task.request.ReceiveTaskRequest;
import com.baidu.tryplaybox.task.response.TaskDetailResponse;
import com.baidu.tryplaybox.util.Logger;
import com.baidu.tryplaybox.util.PackageUtil;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;

/**
 * 悬赏列表多种按钮样式
 */

public class TaskButtonHolder implements TaskMonitor.Listener {
    /**
     * Set on each bindButton call to the button inside the newly inflated layout.
     */
    private Button button;
    /**
     * Package-private so the click listeners can read the task at click time; bindButton replaces
     * it and clearItem may null it.
     */
    TaskButtonData item;
    /**
     * True selects the large layout and the full-size drawables, false the rounded mini ones.
     */
    private boolean large = false;
    /**
     * Package the monitor callbacks react to; made empty when the item is not downloadable, and
     * left unchanged by activity tasks (type 2).
     */
    String downloadPackage;
    /**
     * Context from the constructor, used for package lookups, requests and toasts; bindButton
     * inflates with its own context argument instead.
     */
    Context context;

    /**
     * The from* factories copy these fields from a task's record; actType holds the task's status.
     */
    public static class TaskButtonData {
        public int taskId;
        public String appIcon;
        public String name;
        public String appFileUrl;
        public String packageName;
        public int appVersionCode;
        public int actType;
        public int doAfterTime;
        public long startTime;
        public long endTime;
        public int appSize;
    }

    public TaskButtonHolder(Context context) {
        this.context = context;
    }

    /**
     * Returns a newly inflated layout on each call, with no parent, so the caller must add it to a
     * container. For type 2 only actType 3 versus any other value matters. Every other type goes
     * through the download and installed checks.
     */
    public View bindButton(final Context context, TaskButtonData item, boolean large, int type) {
        this.large = large;
        this.item = item;

        View layout = null;
        if (this.large) {
            layout = LayoutInflater.from(context).inflate(R.layout.include_large_task_btn_view,
                    null);
        } else {
            layout = LayoutInflater.from(context).inflate(R.layout.include_task_btn_view, null);
        }

        button = layout.findViewById(R.id.btn_operation);
        // Starts from no listener, so a branch that attaches none leaves the button doing nothing
        // on click.
        button.setOnClickListener(null);

        if (type == 2) {
            // 活动任务
            if (item.actType == 3) {
                if (this.large) {
                    button.setBackgroundResource(R.drawable.selector_gray_btn);
                } else {
                    button.setBackgroundResource(R.drawable.selector_grayround_mini_btn);
                }
                button.setText(R.string.text_task_status_auditing);
            } else {
                if (this.large) {
                    button.setBackgroundResource(R.drawable.selector_blue_btn);
                } else {
                    button.setBackgroundResource(R.drawable.selector_blueround_mini_btn);
                }
                button.setText(R.string.text_task_status_attend);
            }
            // Activity tasks open the info screen whatever their actType, even while auditing.
            button.setOnClickListener(new TaskInfoClickListener(this, context, item));
        } else {
            // The button is hidden if the package, the version code or the file URL is missing.
            // Clearing downloadPackage then makes daemon callbacks ignore
            // this holder.
            if (StringUtils.isEmpty(this.item.packageName) || this.item.appVersionCode <= 0
                    || StringUtils.isEmpty(this.item.appFileUrl)) {
                button.setVisibility(View.INVISIBLE);
                downloadPackage = "";
            } else {
                button.setVisibility(View.VISIBLE);
                downloadPackage = this.item.packageName;
            }

            // Only a visible button gets a style here; an invisible one keeps the layout's
            // defaults and no listener.
            if (button.getVisibility() == View.VISIBLE) {
                // Installed with exactly the expected version code: the label follows actType. 0
                // means download, 3 auditing with no action, 2 commit, 1 start through the
                // permission check, 4 start through TaskLaunchClickListener, 5 finish. Any other
                // actType keeps the inflated look and has no listener.
                if (PackageUtil.getPackageInfo(this.context, downloadPackage) != null) {
                    int versionCode = PackageUtil.getVersionCode(this.context, downloadPackage);
                    // For example, an expected version 12 with 11 installed fails this test and
                    // falls to the branch below, showing download with TaskActionClickListener.
                    if (versionCode > 0 && versionCode == this.item.appVersionCode) {
                        if (this.item.actType == 0) {
                            if (this.large) {
                                button.setBackgroundResource(R.drawable.selector_blue_btn);
                            } else {
                                button.setBackgroundResource(R.drawable.selector_blueround_mini_btn);
                            }
                            button.setText(R.string.text_task_status_download);
                            button.setOnClickListener( new DownloadClickListener(this) );
                        } else if (this.item.actType == 3) {
                            if (this.large) {
                                button.setBackgroundResource(R.drawable.selector_gray_btn);
                            } else {
                                button.setBackgroundResource(R.drawable.selector_grayround_mini_btn);
                            }
                            button.setText(R.string.text_task_status_auditing);
                            button.setOnClickListener(null);
                        } else if (this.item.actType == 2) {
                            if (this.large) {
                                button.setBackgroundResource(R.drawable.selector_blue_btn);
                            } else {
                                button.setBackgroundResource(R.drawable.selector_blueround_mini_btn);
                            }
                            button.setText(R.string.text_task_status_commit);
                            button.setOnClickListener(new CommitClickListener(this) );
                        } else if (this.item.actType == 1) {
                            if (this.large) {
                                button.setBackgroundResource(R.drawable.selector_red_btn);
                            } else {
                                button.setBackgroundResource(R.drawable.selector_redround_mini_btn);
                            }
                            button.setText(R.string.text_task_status_start);
                            button.setOnClickListener(new PermissionClickListener(this) );
                        } else if (this.item.actType == 4) {
                            if (this.large) {
                                button.setBackgroundResource(R.drawable.selector_red_btn);
                            } else {
                                button.setBackgroundResource(R.drawable.selector_redround_mini_btn);
                            }
                            button.setText(R.string.text_task_status_start);
                            button.setOnClickListener( new TaskLaunchClickListener(this) );
                        } else if (this.item.actType == 5) {
                            if (this.large) {
                                button.setBackgroundResource(R.drawable.selector_red_btn);
                            } else {
                                button.setBackgroundResource(R.drawable.selector_redround_mini_btn);
                            }
                            button.setText(R.string.text_task_status_finish);
                            button.setOnClickListener( new NoopClickListener(this) );
                        }
                    } else {
                        // Installed, but at another version code or one that is zero or less:
                        // shows download and hands clicks to TaskActionClickListener.
                        if (this.large) {
                            button.setBackgroundResource(R.drawable.selector_blue_btn);
                        } else {
                            button.setBackgroundResource(R.drawable.selector_blueround_mini_btn);
                        }
                        button.setText(R.string.text_task_status_download);
                        button.setOnClickListener( new TaskActionClickListener(this) );
                    }
                } else {
                    // Package not installed: same download look as above, but clicks go to
                    // TaskActionAltClickListener.
                    if (this.large) {
                        button.setBackgroundResource(R.drawable.selector_blue_btn);
                    } else {
                        button.setBackgroundResource(R.drawable.selector_blueround_mini_btn);
                    }
                    button.setText(R.string.text_task_status_download);
                    button.setOnClickListener( new TaskActionAltClickListener(this) );
                }
            }
        }

        return layout;
    }

    /**
     * Drops the item only when it would pass bindButton's downloadable check (package set,
     * positive version code, file URL set), which makes onComplete and onAbort return early; any
     * other item stays set.
     */
    public void clearItem() {
        if (this.item != null) {
            if ( !TextUtils.isEmpty(this.item.packageName)
                    && this.item.appVersionCode > 0
                    && !StringUtils.isEmpty(this.item.appFileUrl) )
                this.item = null;
        }
    }

    /**
     * Sends the request only with a positive uid and a set item; failures are handled by a
     * TaskErrorCallback wrapping this holder. DownloadClickListener calls this right after
     * starting the download.
     */
    final void receiveTask() {
        int uid = AccountManager.getInstance().getUid(context);
        if (uid > 0 && item != null) {
            ReceiveTaskRequest.create(context, uid, item.taskId).send(new TaskErrorCallback(this));
        }
    }

    /**
     * The argument goes out as the request's "method", while item.taskId supplies the task id.
     * The reply is ignored.
     */
    void doTask(int method) {
        // Same guard as receiveTask: without a positive uid and an item nothing is sent.
        int uid = AccountManager.getInstance().getUid(context);
        if (uid > 0 && item != null)
            DoTaskRequest.create(context, uid, item.taskId, method).send(new DoTaskCallback(this));
    }

    /**
     * Returns null for a null task. Copies the same fields as fromUserTask.
     */
    public static TaskButtonData fromTaskInfo(TaskDetailResponse task) {
        TaskButtonData item = null;
        if (task != null) {
            item = new TaskButtonData();
            item.appFileUrl = task.appFileUrl;
            item.packageName = task.appPackage;
            item.actType = task.status;
            item.appVersionCode = task.appVersionCode;
            item.taskId = task.taskId;
            item.appIcon = task.appIcon;
            item.name = task.appName;
            item.appSize = task.appSize;
            item.startTime = task.startTime;
            item.endTime = task.endTime;
            item.doAfterTime = task.doAfterTime;
        }
        return item;
    }

    /**
     * Returns null for a null task. See TaskButtonData for which field goes where.
     */
    public static TaskButtonData fromUserTask(TaskItem task) {
        TaskButtonData item = null;
        if (task != null) {
            item = new TaskButtonData();
            item.appFileUrl = task.appFileUrl;
            item.packageName = task.appPackage;
            item.actType = task.status;
            item.appVersionCode = task.appVersionCode;
            item.taskId = task.taskId;
            item.appIcon = task.appIcon;
            item.name = task.appName;
            item.appSize = task.appSize;
            item.startTime = task.startTime;
            item.endTime = task.endTime;
            item.doAfterTime = task.doAfterTime;
        }
        return item;
    }

    /**
     * Returns early after clearItem or when no downloadable package was recorded. A package that
     * matches ignoring case is reported with method 1, and actType is then set to 4, so binding
     * this same item again shows start with TaskLaunchClickListener when the expected version is
     * installed.
     */
    @Override
    public void onComplete(String packageName) {
        if ( item == null ) return;

        if ( StringUtils.isEmpty(downloadPackage) ) return;

        if ( packageName.equalsIgnoreCase(downloadPackage) ) {
            Logger.infoWithDefaultTag("taskDaemon:success");
            doTask(1);
            // Set right after doTask is sent, without waiting for the server's reply.
            item.actType = 4;
        }
    }

    /**
     * Same guards and case-insensitive match as onComplete, but only shows a failure toast; item,
     * actType and count are left untouched.
     */
    @Override
    public void onAbort(String packageName, int count) {
        if ( item == null ) return;

        if ( StringUtils.isEmpty(downloadPackage) ) return;

        if ( packageName.equalsIgnoreCase(downloadPackage) ) {
            ToastUtils.showToast(context, R.string.text_task_daemon_failure);
        }
    }

}
