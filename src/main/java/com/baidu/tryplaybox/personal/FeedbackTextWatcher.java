/*
 * Watches the feedback text and shows a too-long toast, with 100 filled into the message, when the
 * length is exactly 100. The other two hooks do nothing.
 */
package com.baidu.tryplaybox.personal;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.util.ToastUtils;

class FeedbackTextWatcher implements TextWatcher {


    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an exact length of 100 fires; a paste that jumps from 90 to 120 characters shows no
        // toast.
        if (s.length() == 100) {
            ToastUtils.showToast(activity, activity.getString(R.string.feedback_message_too_long, 100));
        }
    }
}
