/*
 * Callback a banner calls with the index of the page that was tapped.
 */
package com.baidu.tryplaybox.view.convenientbanner.listener;

/**
 * Tap on a banner page; position indexes the list the pages were made from.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
