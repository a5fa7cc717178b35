/*
 * Handles the yes button of the optional-update dialog. It starts installing the optional package
 * using the shared ApkUpdater context, closes the dialog, then tells the stored install listener
 * that the check is done.
 */
package com.baidu.tryplaybox.download;

import android.view.View;

import com.baidu.tryplaybox.util.PackageUtil;
import com.baidu.tryplaybox.util.StorageUtil;
import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

class InstallLaterListener implements View.OnClickListener {
    final ApkUpdater owner;
    final ConfirmDialog dialog;

    InstallLaterListener(ApkUpdater owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PackageUtil.installApk(ApkUpdater.context, StorageUtil.getApkPath(ApkUpdater.context, false));

        dialog.dismiss();

        if (ApkUpdater.installListener != null ) {
            ApkUpdater.installListener.onDone();
        }
    }
}
