package com.baidu.tryplaybox.abs;

import com.baidu.tryplaybox.view.LoadingView;

/**
 * Retry, empty and error clicks all rebuild the content through initContentLayout().
 */
class TitleLoadingClickListener implements LoadingView.LoadingViewListener{

    final AbsTitleLoadingActivity activity;

    TitleLoadingClickListener(AbsTitleLoadingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.initContentLayout();
    }

    @Override
    public void onEmptyClick() {
        activity.initContentLayout();
    }

    @Override
    public void onErrorClick(String msg) {
        activity.initContentLayout();
    }
}
