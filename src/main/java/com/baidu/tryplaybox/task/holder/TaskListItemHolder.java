/*
 * Renders one TaskSummary as a list row and opens the matching detail screen when the row is
 * tapped. createView inflates the layout and caches the child views and the context; bindView then
 * fills them from a task and registers the holder as click listener on both the row and its
 * download area, and setupView removes those listeners. A taskType of 2 switches the row to the
 * activity style and the tap to TaskActInfoActivity; any other type uses the download style and
 * TaskDetailActivity.
 */
package com.baidu.tryplaybox.task.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;
import com.baidu.tryplaybox.task.TaskActInfoActivity;
import com.baidu.tryplaybox.task.TaskDetailActivity;
import com.baidu.tryplaybox.task.data.TaskSummary;
import com.baidu.tryplaybox.task.monitor.TaskMoneySpans;
import com.baidu.tryplaybox.util.ClickThrottle;
import com.baidu.tryplaybox.util.FormatUtil;

public class TaskListItemHolder implements View.OnClickListener, ItemViewHolder<TaskSummary> {

    private SmartImageView iconView;
    private TextView titleView;
    private TextView downloadedView;
    private TextView moneyView;
    private TextView sizeView;
    private ImageView statusIconView;
    private View downloadLayout;
    private TextView statusTypeView;

    private Context context;

    private TaskSummary task;

    /**
     * Must run before bindView, since bindView writes into the views cached here and onClick uses
     * the context stored here.
     */
    @Override
    public View createView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_task_list_layout, null);
        iconView = view.findViewById(R.id.recommend_icon);
        titleView = view.findViewById(R.id.task_title);
        downloadedView = view.findViewById(R.id.task_downloaded);
        moneyView = view.findViewById(R.id.task_money);
        sizeView = view.findViewById(R.id.task_size);
        statusIconView = view.findViewById(R.id.task_status_icon);
        downloadLayout = view.findViewById(R.id.task_download_layout);
        statusTypeView = view.findViewById(R.id.task_status_type);
        return view;
    }

    @Override
    public void bindView(Context context, TaskSummary data, View rootView) {
        this.task = data;
        // iconView.loadImage is only called with a non-null, non-empty icon URL.
        if (task.appIcon != null && !"".equals(task.appIcon)) {
            iconView.loadImage(task.appIcon, R.drawable.ico_loading);
        }
        titleView.setText(task.appName);
        moneyView.setText(TaskMoneySpans.getMoneySpan(context, task.money));
        // Type 2 shows the participation count with the activity icon and hides the size; other
        // types show the downloaded count, the formatted size and the download icon. downNum is
        // passed as a string, so 12 is formatted in as "12".
        if (task.taskType == 2) {
            downloadedView.setText(String.format(context.getString(R.string.text_task_activityed), String.valueOf(task.downNum)));
            sizeView.setVisibility(View.GONE);
            statusIconView.setImageResource(R.drawable.task_activity_btn);
            statusTypeView.setText(context.getString(R.string.text_task_status_attend));
        } else {
            downloadedView.setText(String.format(context.getString(R.string.text_task_downloaded), String.valueOf(task.downNum)));
            // Set back explicitly so a view that was bound to a type-2 task before shows the size
            // again.
            sizeView.setVisibility(View.VISIBLE);
            sizeView.setText(FormatUtil.formatFileSize(task.appSize));
            statusIconView.setImageResource(R.drawable.task_download_btn);
            statusTypeView.setText(context.getString(R.string.text_task_status_download));
        }
        downloadLayout.setOnClickListener(this);
        rootView.setOnClickListener(this);
    }

    /**
     * Clears both click listeners that bindView sets, so the holder no longer receives taps from
     * this view.
     */
    @Override
    public void setupView(Context context, View rootView) {
        downloadLayout.setOnClickListener(null);
        rootView.setOnClickListener(null);
    }

    /**
     * Uses the task from the latest bindView; when ClickThrottle.tryAcquire returns false the tap
     * opens nothing.
     */
    @Override
    public void onClick(View v) {
        if (ClickThrottle.tryAcquire()) {
            if (task.taskType == 2) {
                TaskActInfoActivity.start(context, task.taskId);
            } else {
                TaskDetailActivity.start(context, task.taskId);
            }
        }
    }
}
