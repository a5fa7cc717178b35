/*
 * General notice with one confirm button. By default confirm closes the dialog through
 * DismissListener. setYesListener replaces that action, so a caller that wants the dialog closed
 * must dismiss it itself. The cancelable flag decides whether the back key closes it.
 */
package com.baidu.tryplaybox.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.BaseDialog;

/**
 * 通用提示对话框
 *
 */
public class TipDialog extends BaseDialog {

    private String title;
    private String content;
    private boolean cancelable;
    private Button btnYes;

    public TipDialog(Context context, String title, String content, boolean cancelable) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelable = cancelable;
        show();
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_alert, null);
    }

    @Override
    public void onBackPressed() {
        // When not cancelable, the back key is ignored.
        if (cancelable) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onViewInflated(View view) {
        super.onViewInflated(view);
        TextView contentTxt = view.findViewById(R.id.content_dialog);
        contentTxt.setText(content);
        btnYes = view.findViewById(R.id.btn_yes);
        // Default action until setYesListener swaps it out; btnYes is set only here, so that
        // setter works only after inflation.
        btnYes.setOnClickListener(new DismissListener(this));
    }

    public void setYesListener(View.OnClickListener listener) {
        btnYes.setOnClickListener(listener);
    }
}
