/*
 * Helper activity that opens BindPhoneActivity for a result and hands that result to an
 * ActivityResultHelper. The helper comes in through the static setPendingCallback, which must be
 * called before this activity starts. onCreate takes the helper over and clears the static slot,
 * so each helper is used once. With no pending helper, the activity finishes at once.
 */
package com.baidu.tryplaybox.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.baidu.tryplaybox.personal.result.ActivityResultHelper;

public class BindPhoneAssistActivity extends Activity {
    private static ActivityResultHelper pendingCallback;
    private ActivityResultHelper assistCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before any content is set, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (pendingCallback == null) {
            finish();
        } else {
            assistCallback = pendingCallback;
            pendingCallback = null;

            Intent intent = new Intent();
            intent.setClass(this, BindPhoneActivity.class);
            startActivityForResult(intent, assistCallback.getRequestCode());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (assistCallback != null) {
            // Forwards the result, then finishes this activity.
            assistCallback.onActivityResult(requestCode, resultCode, data);
            finish();
        }
    }

    public static void setPendingCallback(ActivityResultHelper callback) {
        pendingCallback = callback;
    }
}
