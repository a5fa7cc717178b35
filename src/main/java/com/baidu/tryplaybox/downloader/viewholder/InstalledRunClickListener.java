/*
 * Launches the app named by the bound item's package name when an installed row's run view is
 * clicked, passing PackageUtil the context captured when that row was bound.
 */
package com.baidu.tryplaybox.downloader.viewholder;

import android.content.Context;
import android.view.View;

import com.baidu.tryplaybox.downloader.model.DownloadItem;
import com.baidu.tryplaybox.util.PackageUtil;

class InstalledRunClickListener implements View.OnClickListener {
    final InstalledViewHolder holder;
    final Context context;
    final DownloadItem item;

    InstalledRunClickListener(InstalledViewHolder holder, Context context, DownloadItem item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PackageUtil.launchApp(context, item.packageName);
    }
}
