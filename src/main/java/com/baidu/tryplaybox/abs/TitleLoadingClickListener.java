/*
 * Registered by AbsTitleLoadingActivity on its LoadingView. onErrorClick ignores its message, so
 * all three callbacks behave the same.
 */
package com.baidu.tryplaybox.abs;

import com.baidu.tryplaybox.view.LoadingView;

/**
 * Retry, empty and error clicks all reload the content through loadData().
 */
class TitleLoadingClickListener implements LoadingView.LoadingViewListener{

    /**
     * loadData() is protected, but it is reachable here because the listener and the activity
     * share a package.
     */
    final AbsTitleLoadingActivity activity;

    TitleLoadingClickListener(AbsTitleLoadingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadData();
    }

    @Override
    public void onEmptyClick() {
        activity.loadData();
    }

    @Override
    public void onErrorClick(String msg) {
        activity.loadData();
    }
}
