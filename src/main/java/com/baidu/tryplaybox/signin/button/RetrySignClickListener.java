/*
 * Sign click listener that SignCallback installs when the server still reports signStatus 0. It
 * reaches the holder through the callback and calls doSign again.
 */
package com.baidu.tryplaybox.signin.button;

import android.view.View;

class RetrySignClickListener implements View.OnClickListener {
    final SignCallback callback;

    RetrySignClickListener(SignCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.holder.doSign();
    }
}
