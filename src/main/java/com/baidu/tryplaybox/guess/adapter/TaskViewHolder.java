/*
 * Shows one guess task as a list row and opens that task's detail screen when the row is tapped.
 * createView inflates the row layout and keeps its four child views in fields. Because of that,
 * bindView must run after createView on the same holder. bindView then fills those views from a
 * GuessTask and attaches a click listener that carries the task id.
 */
package com.baidu.tryplaybox.guess.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.guess.GuessTaskDetailActivity;
import com.baidu.tryplaybox.guess.model.GuessTask;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;

/**
 * Each holder keeps references to the views of the one row it created, so one holder serves
 * exactly one row view.
 */
public class TaskViewHolder implements ItemViewHolder<GuessTask> {
    private SmartImageView icon;
    private TextView taskName;
    private TextView doneCount;
    private TextView actionButton;

    /**
     * Inflating with a null parent means the layout root's layout_* attributes are not resolved
     * against a parent; the annotation silences the lint warning about that.
     */
    @SuppressLint("InflateParams")
    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_guess_task_layout, null);
        icon = view.findViewById(R.id.recommend_icon);
        taskName = view.findViewById(R.id.task_name);
        doneCount = view.findViewById(R.id.task_done_number);
        actionButton = view.findViewById(R.id.task_function);
        return view;
    }

    @Override
    public void bindView(Context context, GuessTask data, View view) {
        icon.loadImage(data.subIcon, R.drawable.ico_loading);
        taskName.setText(data.name);
        doneCount.setText(context.getString(R.string.guess_complete, data.downloadCount));
        // A doneStatus of 2 shows the finished label on a gray button. Any other value, including
        // the 0 that GuessTask stores when done_status is absent, shows the reward on a blue
        // button.
        switch (data.doneStatus) {
            case 2:
                actionButton.setBackgroundResource(R.drawable.selector_grayround_mini_btn);
                actionButton.setText(R.string.text_task_step_finished);
                break;
            default:
                actionButton.setBackgroundResource(R.drawable.selector_blueround_mini_btn);
                actionButton.setText(context.getString(R.string.guess_reward, data.money));
                break;
        }

        // Each bind sets a new listener that replaces the one for the row's earlier data, so a
        // reused row opens the task it shows now.
        view.setOnClickListener(new TaskClickListener(context, data.taskId));
    }

    @Override
    public void setupView(Context context, View view) {

    }

    /**
     * Captures the context and task id at bind time instead of reading shared holder state on
     * click.
     */
    private class TaskClickListener implements View.OnClickListener {
        private Context context;
        private int taskId;

        public TaskClickListener(Context context, int taskId) {
            this.context = context;
            this.taskId = taskId;
        }

        @Override
        public void onClick(View v) {
            GuessTaskDetailActivity.start(context, taskId);
        }
    }
}
