/*
 * Keeps download records in step with package installs and removals. An added package is marked
 * installed in DownloadInfoDao, and a removed one has its records deleted. Either way,
 * DownloadTaskManager listeners are told to reload.
 */
package com.baidu.tryplaybox.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.database.DownloadInfoDao;

public class PackageMonitor extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            String pkgName = extractPackageName(intent);
            if (null != pkgName) {
                handlePackageAdded(context, pkgName);
            }
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            String pkgName = extractPackageName(intent);
            // EXTRA_REPLACING is true when the removal is part of an update, so records are kept
            // in that case.
            if (null != pkgName && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                handlePackageRemoved(context, pkgName);
            }
        }
    }

    private void handlePackageAdded(Context context, String pkgName) {
        DownloadInfoDao.getInstance().markInstalled(context, pkgName);
        DownloadTaskManager.notifyListeners(context);
        AppContext appContext = (AppContext) context.getApplicationContext();
        if (!appContext.getReady()) {
        }
    }

    public void handlePackageRemoved(Context context, String pkgName) {
        DownloadInfoDao.getInstance().deleteByPackageName(context, pkgName);
        DownloadTaskManager.notifyListeners(context);
        AppContext appContext = (AppContext) context.getApplicationContext();
        if (!appContext.getReady()) {
        }
    }

    private String extractPackageName(Intent intent) {
        Uri uri = intent.getData();
        // Package broadcasts carry a package: URI whose scheme-specific part is the package name;
        // with no data the result is null and the broadcast is ignored.
        return (uri != null) ? uri.getSchemeSpecificPart() : null;
    }
}
