package com.baidu.tryplaybox.task;

import com.baidu.tryplaybox.view.LoadingView;

/**
 * Retry, refresh and error all rerun the login check, which resends the detail request.
 */
class TaskDetailLoadingRetryListener implements LoadingView.LoadingViewListener {

    final TaskDetailFragment fragment;

    TaskDetailLoadingRetryListener(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.checkLogin();
    }

    @Override
    public void onRefresh() {
        fragment.checkLogin();
    }

    @Override
    public void onError(String msg) {
        fragment.checkLogin();
    }
}
