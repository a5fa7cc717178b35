package com.baidu.tryplaybox.account;

import android.view.View;

class MakeupWithPhoneGuideOkListener implements View.OnClickListener {
    final MakeupWithPhoneGuideShower activity;

    MakeupWithPhoneGuideOkListener(MakeupWithPhoneGuideShower activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The OK button closes the guide, the same as a tap elsewhere.
        activity.activity.guidePopup.dismiss();
    }
}
