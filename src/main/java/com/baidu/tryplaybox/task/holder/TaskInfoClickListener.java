/*
 * Opens the activity info screen for the task captured at construction; context and item are used
 * on click, and owner is only stored.
 */
package com.baidu.tryplaybox.task.holder;

import android.content.Context;
import android.view.View;

import com.baidu.tryplaybox.task.TaskActInfoActivity;

class TaskInfoClickListener implements View.OnClickListener {

    final TaskButtonHolder owner;
    final Context context;
    final TaskButtonHolder.TaskButtonData item;

    TaskInfoClickListener(TaskButtonHolder owner, Context context, TaskButtonHolder.TaskButtonData item) {
        this.owner = owner;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        TaskActInfoActivity.start(context, item.taskId);
    }

}
