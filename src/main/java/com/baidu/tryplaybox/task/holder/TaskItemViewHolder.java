/*
 * Shows one of the user's tasks as a list row. createView inflates the row and caches its views,
 * so it must run before bindView, which writes to them. bindView fills the texts and adds a new
 * small action button from TaskButtonHolder. A click on the row opens the activity info screen for
 * taskType 2. For other tasks it opens the detail screen, except when the task has a package, a
 * positive doAfterTime and TaskMonitor is running; then only a toast is shown.
 */
package com.baidu.tryplaybox.task.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;
import com.baidu.tryplaybox.task.TaskActInfoActivity;
import com.baidu.tryplaybox.task.TaskDetailActivity;
import com.baidu.tryplaybox.task.data.TaskItem;
import com.baidu.tryplaybox.task.monitor.TaskMonitor;
import com.baidu.tryplaybox.util.ClickThrottle;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;

public class TaskItemViewHolder implements View.OnClickListener, ItemViewHolder<TaskItem> {
    private SmartImageView iconView;
    private TextView titleView;
    private TextView stepView;
    private TextView moneyView;
    private ViewGroup buttonContainer;

    /**
     * A new holder replaces the old one on every bind; the previous one is not kept.
     */
    private TaskButtonHolder buttonHolder;

    private Context context;
    private TaskItem task;

    private String daemonPackage;
    private int doAfterTime;

    @Override
    public View createView(Context context) {
        this.context = context;

        View layout = LayoutInflater.from(context).inflate(R.layout.adapter_mytask_list_item_layout,
                null);
        iconView = layout.findViewById(R.id.iv_icon);
        titleView = layout.findViewById(R.id.tv_title);
        stepView = layout.findViewById(R.id.tv_step);
        moneyView = layout.findViewById(R.id.tv_money);

        buttonContainer = layout.findViewById(R.id.view_smallBtn);

        return layout;
    }

    @Override
    public void bindView(Context context, TaskItem item, View view) {
        this.task = item;

        // Clears the texts and the previous button first, so nothing from an earlier bind stays
        // visible.
        titleView.setText("");
        stepView.setText("");
        moneyView.setText("");
        buttonContainer.removeAllViews();

        // The icon loads only for a non-empty URL; otherwise the icon view keeps the image it
        // already has.
        if (task.appIcon != null && !"".equals(task.appIcon)) {
            iconView.loadImage(task.appIcon, R.drawable.ico_loading);
        }
        titleView.setText(task.appName);
        stepView.setText(task.stepTitle);
        moneyView.setText(String.format(context.getString(R.string.text_task_step_money),
                task.money));

        buttonHolder = new TaskButtonHolder(context);
        buttonContainer.addView(buttonHolder.bindButton(context,
                TaskButtonHolder.fromUserTask(task), false, task.taskType));

        // Copied for onClick's monitor check, so the check reads the values from this bind.
        daemonPackage = task.appPackage;
        doAfterTime = task.doAfterTime;

        view.setOnClickListener(this);
    }

    @Override
    public void setupView(Context context, View view) {
        iconView.setImageResource(R.drawable.ico_loading);
        view.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // The throttle gates the whole click; when tryAcquire returns false nothing happens.
        if (ClickThrottle.tryAcquire()) {
            if (task.taskType == 2) {
                TaskActInfoActivity.start(context, task.taskId);
            } else {
                if (!StringUtils.isEmpty(daemonPackage) && doAfterTime > 0) {
                    if (TaskMonitor.getInstance(context).isRunning()) {
                        ToastUtils.showToast(context, R.string.text_task_daemon_running);
                    } else {
                        TaskDetailActivity.start(context, task.taskId);
                    }
                } else {
                    TaskDetailActivity.start(context, task.taskId);
                }
            }
        }
    }
}
