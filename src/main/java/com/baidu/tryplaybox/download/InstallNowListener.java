/*
 * Starts installing the mandatory package when the forced-update tip is confirmed; it neither
 * dismisses a dialog nor calls ApkUpdater.installListener.
 */
package com.baidu.tryplaybox.download;

import android.view.View;

import com.baidu.tryplaybox.util.PackageUtil;
import com.baidu.tryplaybox.util.StorageUtil;

class InstallNowListener implements View.OnClickListener {
    final ApkUpdater owner;

    InstallNowListener(ApkUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PackageUtil.installApk(ApkUpdater.context, StorageUtil.getApkPath(ApkUpdater.context, true));
    }
}
