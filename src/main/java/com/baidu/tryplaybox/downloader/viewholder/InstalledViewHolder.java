/*
 * Builds and fills one row of the installed-apps list. createView inflates the layout and keeps
 * its icon, name, description and run views in fields; bindView fills them from each item and
 * attaches a listener that launches the item's package.
 */
package com.baidu.tryplaybox.downloader.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.downloader.model.DownloadItem;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;

public class InstalledViewHolder implements ItemViewHolder<DownloadItem> {
    private SmartImageView icon;
    private TextView nameView;
    private TextView descView;
    private TextView runView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_installed_item_layout, null);
        icon = view.findViewById(R.id.icon);
        nameView = view.findViewById(R.id.name);
        descView = view.findViewById(R.id.desc);
        runView = view.findViewById(R.id.run);
        return view;
    }

    @Override
    public void bindView(Context context, DownloadItem item, View view) {
        icon.loadImage(item.icon, R.drawable.ico_loading, R.drawable.ico_loading, null);
        nameView.setText(item.name);
        descView.setText(item.desc);
        // A new listener is made on every bind, so a reused row always launches the item it
        // currently shows.
        runView.setOnClickListener(new InstalledRunClickListener(this, context, item));
    }

    @Override
    public void setupView(Context context, View view) {

    }
}
