/*
 * Shows a full-screen popup built from the view_award layout over MainActivity's tabGroup. It
 * plays the alpha animation on the iv_sharp view and gives btn_ok an AwardCloseListener that
 * dismisses the popup.
 */
package com.baidu.tryplaybox;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;

class AwardPopupTask implements Runnable {
    final MainActivity activity;

    AwardPopupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Animation alphaAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.alpha);
        PopupWindow popupWindow = new PopupWindow(this.activity);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(this.activity.getResources(), (Bitmap) null));
        View content = LayoutInflater.from(this.activity).inflate(R.layout.view_award, null);
        popupWindow.setContentView(content);
        // NO_GRAVITY with offset (0, 0) puts the popup at the top-left of the window that holds
        // tabGroup. It is shown before the animation starts, so iv_sharp is already attached when
        // the animation runs.
        popupWindow.showAtLocation(this.activity.tabGroup, Gravity.NO_GRAVITY, 0, 0);
        content.findViewById(R.id.iv_sharp).startAnimation(alphaAnimation);
        Button button = content.findViewById(R.id.btn_ok);
        // If the layout has no btn_ok, no close handler is set here.
        if (button != null) {
            button.setOnClickListener(new AwardCloseListener(this, popupWindow));
        }
    }
}
