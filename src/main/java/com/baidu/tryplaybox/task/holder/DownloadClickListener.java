/*
 * Starts downloading the owner's item when clicked, then has the owner send the receive-task
 * request for that item.
 */
package com.baidu.tryplaybox.task.holder;

import android.view.View;

import com.baidu.tryplaybox.util.AppUtil;

class DownloadClickListener implements View.OnClickListener{

    final TaskButtonHolder owner;

    DownloadClickListener(TaskButtonHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppUtil.startDownload(owner.context, owner.item);
        owner.receiveTask();
    }

}
