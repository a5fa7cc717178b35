/*
 * Click listener for the red bonus button that createView installs. It forwards to the holder's
 * doBonus, which makes the checks.
 */
package com.baidu.tryplaybox.signin.button;

import android.view.View;

class BonusClickListener implements View.OnClickListener {
    final SignButtonHolder holder;

    BonusClickListener(SignButtonHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.doBonus();
    }
}
