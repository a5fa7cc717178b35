/*
 * Tells the user no device is available, with a single confirm button whose action the caller
 * supplies through setYesListener. The cancelable flag chosen at construction decides whether the
 * back key may close it.
 */
package com.baidu.tryplaybox.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.BaseDialog;

/**
 * 无可用设备的提示对话框
 *
 */
public class NoDeviceDialog extends BaseDialog {

    private boolean cancelable;
    private Button btnYes;

    public NoDeviceDialog(Context context, boolean cancelable) {
        super(context);
        this.cancelable = cancelable;
        show();
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_nodevice, null);
    }

    @Override
    public void onBackPressed() {
        // When not cancelable, back presses are ignored and the base handling never runs.
        if (cancelable) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onViewInflated(View view) {
        super.onViewInflated(view);
        // Stored only here, so setYesListener works only after the view has been inflated.
        btnYes = view.findViewById(R.id.btn_yes);
    }

    public void setYesListener(View.OnClickListener listener) {
        btnYes.setOnClickListener(listener);
    }
}
