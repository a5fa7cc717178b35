package com.baidu.tryplaybox.personal;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.ToastUtils;

/**
 * Closes the feedback screen only on success. On failure showErrorToast reports it and the text stays
 * for resending.
 */
class FeedbackCommitCallback implements BaseRequest.ResponseCallback<Void> {


    final FeedbackActivity activity;

    FeedbackCommitCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, BaseRequest.Response<Void> response) {
        if (!BaseRequest.showErrorToast(activity, code, response,
                R.string.feedback_commit_failed)) {
            ToastUtils.showToast(activity, R.string.feedback_commit_succeed);
            activity.finish();
        }
    }
}
