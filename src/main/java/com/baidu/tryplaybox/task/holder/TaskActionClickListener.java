/*
 * On click, starts the download of the holder's item first, then asks the holder to receive the
 * task.
 */
package com.baidu.tryplaybox.task.holder;

import android.view.View;

import com.baidu.tryplaybox.util.AppUtil;

class TaskActionClickListener implements View.OnClickListener {

    final TaskButtonHolder owner;

    TaskActionClickListener(TaskButtonHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppUtil.startDownload(owner.context, owner.item);
        owner.receiveTask();
    }
}
