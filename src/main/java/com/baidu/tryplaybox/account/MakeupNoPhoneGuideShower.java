/*
 * Builds and shows a full-screen guide overlay on the no-phone profile screen. The PopupWindow is
 * stored in the activity's guidePopup so both click listeners can dismiss it. The guide box is
 * moved down to line up with the phone input, and its memo is rendered from an HTML string
 * resource. Once shown, a flag is written to Preferences.
 */
package com.baidu.tryplaybox.account;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.tryplaybox.Preferences;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.util.ScreenUtils;

class MakeupNoPhoneGuideShower implements Runnable {
    final UserMakeupInfoNoPhoneActivity activity;

    MakeupNoPhoneGuideShower(UserMakeupInfoNoPhoneActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.guidePopup = new PopupWindow(activity);
        activity.guidePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        activity.guidePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        activity.guidePopup.setOutsideTouchable(true);
        // A BitmapDrawable with no bitmap draws nothing, so the window gets a non-null,
        // transparent background.
        activity.guidePopup.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap)null));


        View contentView = LayoutInflater.from(activity).inflate(R.layout.view_fresh_guide_makeup_no_phone, null);
        activity.guidePopup.setContentView(contentView);
        // Anchored to scrollView with no gravity, so offsets 0,0 place the full-screen overlay at
        // the window origin.
        activity.guidePopup.showAtLocation(activity.scrollView, Gravity.NO_GRAVITY, 0, 0);

        if (contentView != null) {
            contentView.setOnClickListener(new MakeupNoPhoneGuideDismissListener(this));
        }

        // set position
        LinearLayout guideContainer = contentView.findViewById(R.id.ll_guide);
        int[] location = new int[2];
        // getLocationOnScreen writes x at index 0 and y at index 1, in screen pixels.
        activity.phoneEdit.getLocationOnScreen(location);

        RelativeLayout.LayoutParams guideParams = (RelativeLayout.LayoutParams)guideContainer.getLayoutParams();
        int statusHeight = ScreenUtils.getStatusBarHeight(activity);
        // Top margin is the field's screen y minus its height plus the status bar; for example y
        // 600, height 120 and status bar 60 give 540.
        guideParams.topMargin = location[1] - activity.phoneEdit.getHeight() + statusHeight;
        guideContainer.setLayoutParams(guideParams);

        TextView memo = contentView.findViewById(R.id.tv_memo);
        memo.setText(Html.fromHtml(activity.getString(R.string.text_makeup_info_no_phone_memo)));
        Button btnOk = contentView.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new MakeupNoPhoneGuideOkListener(this));
        // The value 1 is written under this key after the guide is shown.
        Preferences.put("fresh_guide_makeup_info_no_phone_12", 1);
    }
}
