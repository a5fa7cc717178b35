/*
 * A relay screen with no title bar that runs the login screen for a LoginAssist passed through a
 * static field. The caller sets the pending assist and then starts this activity. onCreate takes
 * the assist, clears the static slot and starts UserLoginActivity with the assist's request code.
 * The result is passed to the assist and this screen closes. If no assist is pending, it closes at
 * once.
 */
package com.baidu.tryplaybox.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.baidu.tryplaybox.account.utils.LoginAssist;

public class LoginAssistActivity extends Activity {

    private static LoginAssist pendingLoginAssist;
    private LoginAssist loginAssist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (pendingLoginAssist == null) {
            finish();
            return;
        }
        loginAssist = pendingLoginAssist;
        pendingLoginAssist = null;
        Intent intent = new Intent();
        intent.setClass(this, UserLoginActivity.class);
        startActivityForResult(intent, loginAssist.getRequestCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (loginAssist != null) {
            loginAssist.onActivityResult(requestCode, resultCode, data);
            finish();
        }
    }

    public static void setPendingLoginAssist(LoginAssist loginAssist) {
        LoginAssistActivity.pendingLoginAssist = loginAssist;
    }
}
