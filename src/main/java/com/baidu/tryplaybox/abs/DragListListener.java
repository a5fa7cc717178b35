/*
 * Forwards the DragListView's pull-down and pull-up gestures to the controller's refresh() and
 * onLoadMore(), which call the paging adapter's refresh() and loadMore().
 */
package com.baidu.tryplaybox.abs;

import com.baidu.tryplaybox.view.listview.ListViewListener;

class DragListListener implements ListViewListener {

    final DragListController controller;

    DragListListener(DragListController controller){
        this.controller = controller;
    }


    @Override
    public void onRefresh() {
        controller.refresh();
    }

    @Override
    public void onLoadMore() {
        controller.onLoadMore();
    }
}
