/*
 * Offers an optional update. It fills in the size, version name and release notes from an ApkInfo
 * and leaves both buttons' actions and labels to the caller. It starts no download itself and does
 * not override the back key.
 */
package com.baidu.tryplaybox.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.BaseDialog;
import com.baidu.tryplaybox.apk.model.ApkInfo;
import com.baidu.tryplaybox.util.FormatUtil;

/**
 * 普通更新对话框
 *
 */
public class NormalUpdateDialog extends BaseDialog {

    private TextView sizeText;
    private TextView versionText;
    private TextView descText;
    private ApkInfo appUpdateInfo;
    private Button btnYes;
    private Button btnNo;

    public NormalUpdateDialog(Context context, ApkInfo appUpdateInfo) {
        super(context);
        this.appUpdateInfo = appUpdateInfo;
        show();
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_normalupdate, null);
    }

    @Override
    protected void onViewInflated(View view) {
        super.onViewInflated(view);
        sizeText = view.findViewById(R.id.tv_app_size);
        // apkSize goes through FormatUtil.formatFileSize to become readable text; appUpdateInfo
        // must be non-null by this point.
        sizeText.setText(FormatUtil.formatFileSize(appUpdateInfo.apkSize));
        versionText = view.findViewById(R.id.tv_app_vername);
        versionText.setText(appUpdateInfo.versionName);
        descText = view.findViewById(R.id.tv_app_info);
        descText.setText(appUpdateInfo.content);
        btnYes = view.findViewById(R.id.btn_yes);
        // Both buttons are stored only here, so the four setters below work only after inflation.
        btnNo = view.findViewById(R.id.btn_no);
    }

    /**
     * 设置yes的事件的监听
     */
    public void setYesListener(View.OnClickListener listener) {
        btnYes.setOnClickListener(listener);
    }

    /**
     * 设置no事件的监听
     */
    public void setNoListener(View.OnClickListener listener) {
        btnNo.setOnClickListener(listener);
    }

    /**
     * Replaces the label the layout gives the confirm button.
     */
    public void setYesText(String text) {
        btnYes.setText(text);
    }

    public void setNoText(String text) {
        btnNo.setText(text);
    }

}
