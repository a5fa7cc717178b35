/*
 * Click handler that only closes a ConfirmDialog opened from a TabCheckListener. Unlike
 * RadioClickListener, it does not stop the task monitor or switch tabs.
 */
package com.baidu.tryplaybox;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

class DismissClickListener implements OnClickListener {
    final TabCheckListener owner;
    final ConfirmDialog dialog;

    DismissClickListener(TabCheckListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
