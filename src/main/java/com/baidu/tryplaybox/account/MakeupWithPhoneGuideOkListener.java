/*
 * Closes the with-phone guide popup when its OK button is tapped, reaching it through the shower's
 * activity.
 */
package com.baidu.tryplaybox.account;

import android.view.View;

class MakeupWithPhoneGuideOkListener implements View.OnClickListener {
    final MakeupWithPhoneGuideShower shower;

    MakeupWithPhoneGuideOkListener(MakeupWithPhoneGuideShower shower){
        this.shower = shower;
    }

    @Override
    public void onClick(View v) {
        shower.activity.guidePopup.dismiss();
    }
}
