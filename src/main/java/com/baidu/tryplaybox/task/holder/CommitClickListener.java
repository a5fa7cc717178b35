package com.baidu.tryplaybox.task.holder;

import android.view.View;

import com.baidu.tryplaybox.task.TaskCommitActivity;

class CommitClickListener implements View.OnClickListener {

    final TaskButtonHolder owner;

    CommitClickListener( TaskButtonHolder owner ) {
        this.owner = owner;
    }

    /**
     * Reads owner.item at click time, so the item must still be set. Passes the task id, the icon,
     * the name and the start and end times.
     */
    @Override
    public void onClick(View v) {
        TaskCommitActivity.start(
            owner.context, owner.item.taskId, owner.item.appIcon, owner.item.name,
            owner.item.startTime, owner.item.endTime
        );
    }

}
