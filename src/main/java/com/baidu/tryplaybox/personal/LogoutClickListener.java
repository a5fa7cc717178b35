/*
 * Logs out from the more-settings confirm dialog. It clears the stored account token, logs out the
 * account manager and opens the login screen. It then dismisses the dialog and finishes the
 * settings activity, so back does not return there.
 */
package com.baidu.tryplaybox.personal;

import android.view.View;

import com.baidu.tryplaybox.account.UserLoginActivity;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.AccountTokenStore;
import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

class LogoutClickListener implements View.OnClickListener {
  
    
    final MoreSettingActivity activity;
    final ConfirmDialog dialog;
  
    LogoutClickListener(MoreSettingActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
  
    @Override
    public void onClick(View view) {
        AccountTokenStore.clear(activity);
        AccountManager.getInstance().logout();

        activity.startActivityWithParams((UserLoginActivity.class));
        dialog.dismiss();
        activity.finish();
    }
  }
