package com.baidu.tryplaybox.task.holder;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.task.response.TaskStatusResponse;
import com.baidu.tryplaybox.task.monitor.TaskMonitor;
import com.baidu.tryplaybox.util.PackageUtil;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;

/**
 * Handles the reply to a join request. The holder is reached through owner.owner, so the
 * listener's owner must already be set.
 */
class JoinTaskCallback implements BaseRequest.ResponseCallback<TaskStatusResponse> {

    final PermissionClickListener owner;

    JoinTaskCallback(PermissionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int id, BaseRequest.Response<TaskStatusResponse> res) {
        // res.body is read only when getErrorMessage returns null. A failed check shows its
        // message and a refused permission the banned toast; only a granted one launches.
        String hint = BaseRequest.getErrorMessage(owner.owner.context, id, res, R.string.load_failed);
        if (hint != null) {
            ToastUtils.showToast(owner.owner.context, hint);
        } else if (!res.body.success) {
            ToastUtils.showToast(owner.owner.context, R.string.message_banned);
        } else {
            TaskMonitor monitor = TaskMonitor.getInstance(owner.owner.context);
            if (monitor.isRunning()) {
                String pkg = monitor.getMonitoredPackage();
                // An empty running package, or one that differs ignoring case, leaves the monitor
                // alone and only shows a toast.
                if (StringUtils.isEmpty(pkg) || !pkg.equalsIgnoreCase(owner.owner.downloadPackage)) {
                    ToastUtils.showToast(owner.owner.context, R.string.text_task_daemon_running);
                } else {
                    PackageUtil.launchApp(owner.owner.context, owner.owner.downloadPackage);
                }
            } else {
                PackageUtil.launchApp(owner.owner.context, owner.owner.downloadPackage);
                // The monitor needs a positive trial time (doAfterTime, in
                // seconds). A time of 0 from missing JSON goes straight to doTask instead.
                if (owner.owner.item.doAfterTime > 0) {
                    monitor.start(owner.owner.downloadPackage, owner.owner.item.doAfterTime, owner.owner);
                } else {
                    owner.owner.doTask(1);
                }
            }
        }
    }
}
