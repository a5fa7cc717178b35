/*
 * On click, starts downloading the holder's item through AppUtil and then calls receiveTask on the
 * holder, the same steps TaskActionClickListener takes.
 */
package com.baidu.tryplaybox.task.holder;

import android.view.View;

import com.baidu.tryplaybox.util.AppUtil;

class TaskActionAltClickListener implements View.OnClickListener {

    final TaskButtonHolder owner;

    TaskActionAltClickListener(TaskButtonHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppUtil.startDownload(owner.context, owner.item);
        owner.receiveTask();
    }
}
