/*
 * Shows a message with confirm and cancel buttons. The constructor stores the content and shows
 * the dialog; onViewInflated then writes the content into the text view and keeps both buttons so
 * the two setters can attach the caller's listeners.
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
 * 提供“确认”“取消”按钮的对话框
 *
 */
public class ConfirmDialog extends BaseDialog {

    private CharSequence content;
    private Button btnYes;
    private Button btnNo;

    public ConfirmDialog(Context context, String title, CharSequence content) {
        super(context);
        this.content = content;
        // Called after content is assigned, since onViewInflated reads that field.
        show();
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_confirm, null);
    }

    @Override
    protected void onViewInflated(View view) {
        super.onViewInflated(view);
        ((TextView) view.findViewById(R.id.content_dialog)).setText(content);
        btnYes = view.findViewById(R.id.btn_yes);
        btnNo = view.findViewById(R.id.btn_no);
    }

    /**
     * 设置“确认”按钮事件的监听
     */
    public void setYesListener(View.OnClickListener listener) {
        // btnYes is assigned only in onViewInflated, so both setters work only once the view has
        // been inflated.
        btnYes.setOnClickListener(listener);
    }

    /**
     * 设置“取消”按钮事件的监听
     */
    public void setNoListener(View.OnClickListener listener) {
        btnNo.setOnClickListener(listener);
    }
}
