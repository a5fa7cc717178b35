/*
 * Bonus click listener that SignCallback installs after a sign response. It reaches the holder
 * through that callback and calls doBonus.
 */
package com.baidu.tryplaybox.signin.button;

import android.view.View;

class RetryBonusClickListener implements View.OnClickListener {
    final SignCallback callback;

    RetryBonusClickListener(SignCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.holder.doBonus();
    }
}
