package com.baidu.tryplaybox.task;

import com.baidu.tryplaybox.view.LoadingView;

/**
 * Retry, empty and error clicks all rerun the login check, which resends the detail request.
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
    public void onEmptyClick() {
        fragment.checkLogin();
    }

    @Override
    public void onErrorClick(String msg) {
        fragment.checkLogin();
    }
}
