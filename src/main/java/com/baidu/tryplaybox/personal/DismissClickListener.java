/*
 * Click handler that only dismisses the given confirm dialog; it is built together with the
 * MoreSettingActivity that shows it.
 */
package com.baidu.tryplaybox.personal;

import android.view.View;

import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

class DismissClickListener implements View.OnClickListener {
  
    
    final MoreSettingActivity activity;
    final ConfirmDialog dialog;
  
    DismissClickListener(MoreSettingActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
  
    @Override
	public void onClick(View v) {
        dialog.dismiss();
    }
}
