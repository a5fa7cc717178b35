/*
 * Blocks the app until the user either downloads the new APK or quits. The view is filled from the
 * ApkInfo, showing its size, version name and notes. Confirm deletes the previous APK, starts a
 * FileDownloader that reports back to this dialog, and swaps the info panel for a progress bar.
 * Each TransferListener event is first forwarded to the caller's callback and then shown in the
 * UI. A cancel restores the info panel and confirm button so the download can be retried.
 */
package com.baidu.tryplaybox.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.BaseDialog;
import com.baidu.tryplaybox.download.ApkUpdater;
import com.baidu.tryplaybox.download.FileDownloader;
import com.baidu.tryplaybox.apk.model.ApkInfo;
import com.baidu.tryplaybox.common.listener.TransferListener;
import com.baidu.tryplaybox.util.FormatUtil;

/**
 * 强制更新对话框
 *
 */
public class ForceUpdateDialog extends BaseDialog implements TransferListener {

    private TextView sizeText;
    private TextView versionText;
    private TextView descText;
    /**
     * Source of the displayed size, version name and notes, and of apkUrl for the download.
     */
    private ApkInfo appUpdateInfo;

    private ProgressBar progressBar;
    private TextView progressText;
    private View btnYes;
    private View btnExit;

    /**
     * Receives every download event before this dialog updates its own views.
     */
    private TransferListener callback;
    private LinearLayout infoLayout;

    public ForceUpdateDialog(Context context, ApkInfo appUpdateInfo, TransferListener callback) {
        super(context);
        this.appUpdateInfo = appUpdateInfo;
        this.callback = callback;
        show();
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_forceupdate, null);
    }

    @Override
    protected void onViewInflated(View view) {
        super.onViewInflated(view);
        infoLayout = view.findViewById(R.id.ll_info);
        sizeText = view.findViewById(R.id.tv_app_size);
        sizeText.setText(FormatUtil.formatFileSize(appUpdateInfo.apkSize));
        versionText = view.findViewById(R.id.tv_app_vername);
        versionText.setText(appUpdateInfo.versionName);
        descText = view.findViewById(R.id.tv_app_info);
        descText.setText(appUpdateInfo.content);
        btnYes = view.findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(this);
        btnExit = view.findViewById(R.id.btn_exit);
        btnExit.setOnClickListener(this);
        progressBar = view.findViewById(R.id.pb_forceupdate);
        progressText = view.findViewById(R.id.tv_curValue);
    }

    @Override
    public void onBackPressed() {
        //禁用返回键，只能退出或点击确定按钮升级
    }

    @Override
    public void onClick(View v) {
        // The base dialog's click handling runs before the update or exit action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_yes:
                if (appUpdateInfo != null) {
                    // Hiding the confirm button takes it off screen once a download begins;
                    // onDownloadStart repeats these steps when the downloader reports.
                    btnYes.setVisibility(View.GONE);
                    infoLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0);
                    // Removes the existing APK file through ApkUpdater before the new download
                    // writes to ApkUpdater's default path.
                    ApkUpdater.deleteApkFile(context);
                    FileDownloader downloader = new FileDownloader(context, appUpdateInfo.apkUrl,
                            ApkUpdater.getDefaultApkPath(context), true);
                    // With this dialog as listener, start, progress, pause, cancel and completion
                    // all come back through the methods below.
                    downloader.setListener(this);
                    downloader.start();
                }
                break;

            case R.id.btn_exit:
                // Ends the whole process; with the back key disabled, this and the upgrade are the
                // only ways out.
                System.exit(0);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDownloadStart() {
        callback.onDownloadStart();
        // Resets the progress views to empty text and 0, and keeps the exit button visible so the
        // user can still quit while downloading.
        progressText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setText("");
        progressBar.setProgress(0);
        btnYes.setVisibility(View.GONE);
        infoLayout.setVisibility(View.GONE);
        btnExit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(long progress, long contentLength) {
        callback.onProgress(progress, contentLength);
        // Multiplying by 100 before dividing keeps integer precision. For 5,000,000 of 20,000,000
        // bytes this gives 25, whereas dividing first would give 0 until the end. An empty file
        // (length 0) shows 0.
        long p = contentLength > 0 ? progress * 100 / contentLength : 0;
        // Clamps to 100 if progress passes the reported length, e.g. 21,000,000 of 20,000,000
        // bytes would give 105.
        p = p > 100 ? 100 : p;
        progressBar.setProgress((int) p);
        progressText.setText(p + "%");

    }

    @Override
    public void onPause() {
        callback.onPause();
    }

    @Override
    public void onCancel() {
        callback.onCancel();
        // Reverses onDownloadStart's layout so the update info and confirm button reappear for
        // another attempt.
        progressText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        btnExit.setVisibility(View.GONE);
        btnYes.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
        callback.onComplete();
    }
}
