/*
 * Switches the login activity between its setCatNotLoggedIn and setCatDefault states as the
 * watched view gains or loses focus.
 */
package com.baidu.tryplaybox.account;

import android.view.View;

class LoginFocusListener implements View.OnFocusChangeListener {
    final UserLoginActivity activity;

    LoginFocusListener(UserLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            activity.setCatNotLoggedIn();
        else
            activity.setCatDefault();
    }

}
