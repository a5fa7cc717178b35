/*
 * Wraps one indeterminate ProgressDialog per screen; show and dismiss check isShowing, so repeated
 * calls have no further effect.
 */
package com.baidu.tryplaybox.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.baidu.tryplaybox.R;

/**
 * A modal "loading" spinner dialog over a screen while a request runs.
 */
public class LoadingDialogHelper {
    private final ProgressDialog dialog;

    public LoadingDialogHelper(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setMessage(context.getString(R.string.loading));
        // Touches outside the dialog do not dismiss it, but the back key still can, because the
        // dialog stays cancelable.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
