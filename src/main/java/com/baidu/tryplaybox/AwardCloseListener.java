/*
 * Click handler that dismisses the award PopupWindow it received from AwardPopupTask when that
 * popup's OK button is tapped.
 */
package com.baidu.tryplaybox;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

class AwardCloseListener implements OnClickListener {
    final AwardPopupTask owner;
    final PopupWindow popup;

    AwardCloseListener(AwardPopupTask owner, PopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.dismiss();
    }
}
