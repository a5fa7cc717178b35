/*
 * Callbacks from DragListView; each fires once per busy period, until the list is told to stop.
 */
package com.baidu.tryplaybox.view.listview;

/**
 * Events of DragListView: pulled past the header, or reached the end with load-more enabled.
 */
public interface ListViewListener {
    void onRefresh();

    void onLoadMore();
}
