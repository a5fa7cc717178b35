/*
 * Retry button listener for LoadingActivity. It shows the progress bar and hides the button, then
 * reruns checkNetworkAndLoad for action 1 or checkLogin for any other action.
 */
package com.baidu.tryplaybox;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final LoadingActivity activity;
    final int action;

    RetryClickListener(LoadingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.retryButton.setVisibility(View.INVISIBLE);
        if (action == 1) {
            activity.checkNetworkAndLoad();
        } else {
            activity.checkLogin();
        }
    }
}
