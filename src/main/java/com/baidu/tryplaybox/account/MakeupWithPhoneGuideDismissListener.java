/*
 * Closes the with-phone guide popup when its full-screen content view is tapped, reaching it
 * through the shower's activity.
 */
package com.baidu.tryplaybox.account;

import android.view.View;

class MakeupWithPhoneGuideDismissListener implements View.OnClickListener {
    final MakeupWithPhoneGuideShower shower;

    MakeupWithPhoneGuideDismissListener(MakeupWithPhoneGuideShower shower){
        this.shower = shower;
    }

    @Override
    public void onClick(View v) {
        shower.activity.guidePopup.dismiss();
    }
}
