/*
 * Click listener that closes the NoDeviceDialog it was built with, whichever view it is attached
 * to.
 */
package com.baidu.tryplaybox;

import android.view.View;

import com.baidu.tryplaybox.view.dialog.NoDeviceDialog;

final class DismissNoDeviceListener implements View.OnClickListener {
    final NoDeviceDialog dialog;

    DismissNoDeviceListener(NoDeviceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
