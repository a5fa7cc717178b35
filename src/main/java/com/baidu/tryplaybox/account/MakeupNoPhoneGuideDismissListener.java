package com.baidu.tryplaybox.account;

import android.view.View;

class MakeupNoPhoneGuideDismissListener implements View.OnClickListener {
    final MakeupNoPhoneGuideShower activity;

    MakeupNoPhoneGuideDismissListener(MakeupNoPhoneGuideShower activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any tap on the guide closes it through the shower's activity.
        activity.activity.guidePopup.dismiss();
    }
}
