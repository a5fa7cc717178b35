/*
 * Retry, empty and error taps on the controller's loading view all call reloadData(), which shows
 * the spinner, hides the list and refreshes; the error message is ignored.
 */
package com.baidu.tryplaybox.abs;

import com.baidu.tryplaybox.view.LoadingView;

class DragListClickListener implements LoadingView.LoadingViewListener{

    final DragListController controller;

    DragListClickListener(DragListController controller){
        this.controller = controller;
    }

    @Override
    public void onRetry() {
        controller.reloadData();
    }

    @Override
    public void onEmptyClick() {
        controller.reloadData();
    }

    @Override
    public void onErrorClick(String msg) {
        controller.reloadData();
    }
}
