/*
 * Turns load results from a PagingListAdapter into view changes on its DragListController. It
 * stops the pull spinners, turns load-more on or off, and picks between the list, the empty view,
 * the network error view and an error message. It reads the controller's package-visible fields
 * directly.
 */
package com.baidu.tryplaybox.abs;

import com.baidu.tryplaybox.util.HttpNetworkUtil;
import com.baidu.tryplaybox.util.ToastUtils;

class DataLoadCallback implements PagingListAdapter.RefreshListener {

    final DragListController controller;
    final DragListController.PositionCallback callback;

    DataLoadCallback(DragListController controller,DragListController.PositionCallback callback){
        this.controller = controller;
        this.callback = callback;
    }

    /**
     * 加载失败
     *
     * @param refreshType
     * @param errmsg
     */
    @Override
    public void onLoadError(PagingListAdapter.RefreshListener.RefreshType refreshType, String errmsg) {
        // 列表为空,即第一次加载失败
        if (controller.dataAdapter.items.size() == 0) {
            // With no rows yet, being offline takes priority. isEmptyState() is false when a
            // header was added or the empty view is disabled, and in that case the error message
            // is shown instead.
            if (!HttpNetworkUtil.isNetworkConnected(controller.context)) {
                controller.showErrorView();
            } else if (controller.isEmptyState()) {
                controller.showEmptyView();
            } else {
                controller.showMessage(errmsg);
            }
        } else {
            // Rows already on screen stay visible, and the error appears only as a toast.
            ToastUtils.showToast(controller.context,errmsg);
        }
    }

    /**
     * 已是最后一页
     */
    @Override
    public void onLastPage(PagingListAdapter.RefreshListener.RefreshType refreshType) {
        // Sent after a page that ends the list (endsList true): load-more goes off.
        controller.listView.setPullLoadEnable(false);
    }

    @Override
    public void onMorePages(PagingListAdapter.RefreshListener.RefreshType refreshType) {
        // Sent after a page that more pages follow (endsList false): load-more goes on.
        controller.listView.setPullLoadEnable(true);
    }

    /**
     * 加载结束，更新view
     */
    @Override
    public void onLoadEnd(PagingListAdapter.RefreshListener.RefreshType refreshType) {
        // 刷新状态
        switch (refreshType) {
            case onRefresh:
                controller.listView.stopRefresh();
                break;
            case onLoadMore:
                controller.listView.stopLoadMore();
                break;
            default:
                break;
        }

        // The same choice is made after every load: an empty state shows the network error when
        // offline and the empty view otherwise.
        if (controller.isEmptyState()) {
            if (!HttpNetworkUtil.isNetworkConnected(controller.context)) {
                controller.showErrorView();
            } else {
                controller.showEmptyView();
            }
        } else {
            if (callback != null) {
                callback.onPosition(controller.dataAdapter.getPage());
            }
            // A zero count reaches this point only when a header was added or the empty view is
            // disabled, because otherwise isEmptyState() would have been true.
            if(controller.dataAdapter.getCount() <= 0){
                // 没有数据时不显示底部加载更多
                controller.listView.setPullLoadEnable(false);
            }
            controller.showList();
        }
    }
}
