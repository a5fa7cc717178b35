package com.baidu.tryplaybox.account;

import android.view.View;

class MakeupNoPhoneGuideOkListener implements View.OnClickListener {
    final MakeupNoPhoneGuideShower activity;

    MakeupNoPhoneGuideOkListener(MakeupNoPhoneGuideShower activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The OK button closes the guide, the same as a tap elsewhere.
        activity.activity.guidePopup.dismiss();
    }
}
