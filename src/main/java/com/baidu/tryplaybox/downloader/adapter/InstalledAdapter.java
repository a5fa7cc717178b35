/*
 * Fills rows of already-installed apps from a list of download items; BaseListAdapter keeps the
 * list, and each row is built and bound by a new InstalledViewHolder.
 */
package com.baidu.tryplaybox.downloader.adapter;

import android.content.Context;

import com.baidu.tryplaybox.abs.BaseListAdapter;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.downloader.model.DownloadItem;
import com.baidu.tryplaybox.downloader.viewholder.InstalledViewHolder;

import java.util.List;

public class InstalledAdapter extends BaseListAdapter<DownloadItem> {
    public InstalledAdapter(Context context, List<DownloadItem> items) {
        super(context);
        setItems(items);
    }

    @Override
    public ItemViewHolder<DownloadItem> createHolder() {
        return new InstalledViewHolder();
    }
}
