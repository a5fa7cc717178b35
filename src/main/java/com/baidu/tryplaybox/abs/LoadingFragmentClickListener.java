/*
 * Retry, empty and error taps on an AbsLoadingFragment's loading view all rerun
 * fragment.loadData(); the error message is not used.
 */
package com.baidu.tryplaybox.abs;

import com.baidu.tryplaybox.view.LoadingView;

class LoadingFragmentClickListener implements LoadingView.LoadingViewListener{

    final AbsLoadingFragment fragment;

    LoadingFragmentClickListener(AbsLoadingFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.loadData();
    }

    @Override
    public void onEmptyClick() {
        fragment.loadData();
    }

    @Override
    public void onErrorClick(String msg) {
        fragment.loadData();
    }
}
