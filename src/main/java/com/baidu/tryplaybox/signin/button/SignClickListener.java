/*
 * Click listener for the blue sign button that createView installs. It forwards to the holder's
 * doSign, which checks the uid and the state.
 */
package com.baidu.tryplaybox.signin.button;

import android.view.View;

class SignClickListener implements View.OnClickListener {
    final SignButtonHolder holder;

    SignClickListener(SignButtonHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.doSign();
    }
}
