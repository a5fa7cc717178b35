/*
 * Guards tab changes in MainActivity. When tab 1 is current, another button is picked and the
 * TaskMonitor is running, it re-checks the mission button and builds a ConfirmDialog with yes and
 * no listeners instead of switching. Every other change goes straight to selectTab.
 */
package com.baidu.tryplaybox;

import android.widget.RadioGroup;

import com.baidu.tryplaybox.task.monitor.TaskMonitor;
import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    TabCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (activity.currentTab == 1 &&
                checkedId != activity.missionButton.getId()) {
            final TaskMonitor monitor = TaskMonitor.getInstance(activity);
            final boolean running = monitor.isRunning();
            if (running) {
                // Re-checking missionButton reverts the group's selection, while the requested
                // checkedId is kept in the RadioClickListener.
                activity.missionButton.setChecked(true);
                final ConfirmDialog dialog = new ConfirmDialog(activity, null,
                        activity.getString(R.string.text_task_daemon_exit));
                dialog.setYesListener(new RadioClickListener(this,
                        monitor, dialog, checkedId));
                dialog.setNoListener(new DismissClickListener(this,
                        dialog));
            } else {
                activity.selectTab(checkedId);
            }
        } else {
            activity.selectTab(checkedId);
        }
    }
}
