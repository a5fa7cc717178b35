/*
 * Callback for the update-info request and listener for the offer dialog's buttons. onResult keeps
 * the reply in info and, for an optional update, the dialog it builds. onClick reads both later,
 * so it relies on onResult having created the dialog. Every path except the forced-update dialog
 * ends in done.
 */
package com.baidu.tryplaybox.download;

import android.content.Context;
import android.view.View;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.apk.model.ApkInfo;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.PackageUtil;
import com.baidu.tryplaybox.util.ToastUtils;
import com.baidu.tryplaybox.view.dialog.NormalUpdateDialog;

/**
 * Acts on the update reply. A newer version with status 1 must be installed: the forced-update
 * dialog opens and startup waits for it. Any other newer version is offered in NormalUpdateDialog,
 * whose yes downloads it with a progress notification. No update, an error or either answer to
 * the offer lets the caller go on through ApkUpdater.installListener. The manual check
 * (manualCheck) also tells the user the outcome.
 */
class UpdateResponseHandler implements BaseRequest.ResponseCallback<ApkInfo>, View.OnClickListener {
    final ApkUpdater updater;
    final Context context;
    private ApkInfo info;
    private NormalUpdateDialog dialog;

    UpdateResponseHandler(ApkUpdater updater, Context context) {
        this.updater = updater;
        this.context = context;
    }

    @Override
    public void onResult(int type, BaseRequest.Response<ApkInfo> response) {
        // A manual check reports the error as a toast, while an automatic one only tests for it
        // and stays silent. Either way, an error skips the update.
        if (ApkUpdater.manualCheck ? BaseRequest.showErrorToast(context, type, response, R.string.error_updateinfo)
                : BaseRequest.getErrorMessage(context, type, response, R.string.error_updateinfo) != null) {
            done();
            return;
        }
        info = response.body;
        // Equal counts as current, so a reply carrying the installed version code gets no prompt.
        if (info.versionCode <= PackageUtil.getOwnVersionCode(context)) {
            if (ApkUpdater.manualCheck) {
                ToastUtils.showToast(context, R.string.text_noupdate);
            }
            done();
            return;
        }
        if (info.status == 1) {
            // No done() on this path: the caller keeps waiting while the forced dialog is up.
            updater.showUpdateDialog(context, context.getString(R.string.text_newupdate), info.content, info);
        } else {
            // Both buttons go to onClick, which tells them apart by view id.
            dialog = new NormalUpdateDialog(context, info);
            dialog.setYesListener(this);
            dialog.setNoListener(this);
        }
    }

    /**
     * Yes and no of NormalUpdateDialog. Yes starts the download from a fresh file.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (v.getId() == R.id.btn_yes) {
            // The old apk is removed first, so the downloader writes a fresh file at the default
            // path.
            ApkUpdater.deleteApkFile(context);
            new FileDownloader(context, info.apkUrl, ApkUpdater.getDefaultApkPath(context), false).start();
        }
        // Runs after yes as well; done does not wait for the download to finish.
        done();
    }

    private void done() {
        // installListener is a static field of ApkUpdater and may be null; then finishing has no
        // effect.
        if (ApkUpdater.installListener != null) {
            ApkUpdater.installListener.onDone();
        }
    }
}
