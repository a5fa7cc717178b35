package com.baidu.tryplaybox;

import android.view.View;

/**
 * Any click on the bound view ends the guide through enterLoading.
 */
class GuideClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enterLoading();
    }
}
