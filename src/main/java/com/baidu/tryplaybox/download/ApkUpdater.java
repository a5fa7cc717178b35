/*
 * Decides, when an update check runs, whether a package already stored on disk can be offered or a
 * fresh one must be requested. checkAndInstall looks at the mandatory package path first and then
 * the optional one. It deletes a stored file that can't be parsed, has another package name, lacks
 * a matching signer set or isn't newer than the installed version, and sends a new request through
 * requestUpdate. Context, install listener and manual-check flag are static, shared with the click
 * listeners in this package, and set by create, which must run before checkAndInstall. As a
 * TransferListener it reacts only to a cancel, and only after showUpdateDialog.
 */
package com.baidu.tryplaybox.download;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.apk.model.ApkInfo;
import com.baidu.tryplaybox.apk.request.ApkUpdateRequest;
import com.baidu.tryplaybox.common.listener.DoneListener;
import com.baidu.tryplaybox.common.listener.TransferListener;
import com.baidu.tryplaybox.util.PackageUtil;
import com.baidu.tryplaybox.util.StorageUtil;
import com.baidu.tryplaybox.view.dialog.ConfirmDialog;
import com.baidu.tryplaybox.view.dialog.ForceUpdateDialog;
import com.baidu.tryplaybox.view.dialog.TipDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class ApkUpdater implements TransferListener {
    public interface CompletionCallback {
        void onComplete();
    }

    /**
     * Static so that DeleteApkListener, InstallLaterListener and InstallNowListener can reach it;
     * each create call replaces it for every instance.
     */
    static Context context;
    /**
     * Replaced on each checkAndInstall call; InstallLaterListener calls its onDone after it starts
     * the installation.
     */
    static DoneListener installListener;
    static boolean manualCheck = false;

    /**
     * Set only by showUpdateDialog; while it is null, onCancel does nothing.
     */
    private ForceUpdateDialog updateDialog;
    CompletionCallback completionCallback;

    /**
     * Writes ctx and manualCheck into the static fields before returning a new instance, so the
     * latest create call decides the context that all instances use.
     */
    public static ApkUpdater create(Context ctx, boolean manualCheck) {
        context = ctx;
        ApkUpdater.manualCheck = manualCheck;
        return new ApkUpdater();
    }

    /**
     * The listener is stored before the context check, so it is recorded even when the call then
     * returns early.
     */
    public void checkAndInstall(final DoneListener listener) {
        installListener = listener;

        // Without a context there are no paths or package manager to use, so the check ends with
        // no request and no callback.
        if (null == context) {
            return;
        }

        // true selects the mandatory path and false the optional one; when both files exist, only
        // the mandatory one is examined.
        final File mandatoryFile = new File(StorageUtil.getApkPath(this.context, true));
        final File optionalFile = new File(StorageUtil.getApkPath(this.context, false));

        // check and install mandatory
        if (mandatoryFile.isFile()) {
            if (mandatoryFile.exists()) {
                // A file that doesn't parse as a package gives null here and ends in the
                // delete-and-request branch below.
                final PackageInfo archiveInfo = context.getPackageManager().getPackageArchiveInfo(StorageUtil.getApkPath(context, true),
                                PackageManager.GET_ACTIVITIES);
                if (archiveInfo != null) {
                    // Example: a stored package with version 12 over installed version 11 shows
                    // the forced tip; with both at 11, the file is deleted and a new request is
                    // sent.
                    int archiveVersionCode = archiveInfo.versionCode;
                    int currentVersionCode = PackageUtil.getOwnVersionCode(context);
                    // The package name (compared case-insensitively) and the full signer set must
                    // both match the running app before the file counts as an update.
                    if (archiveInfo.packageName.equalsIgnoreCase(context.getPackageName())
                            && hasOwnSignature(StorageUtil.getApkPath(context, true))) {
                        // 需要强制安装的升级包
                        if (archiveVersionCode > currentVersionCode) {
                            // Confirming this tip installs the mandatory package through
                            // InstallNowListener.
                            TipDialog tipDialog = new TipDialog(context, context.getString(R.string.text_newupdate), context.getString(R.string.text_force_install_update), false);
                            tipDialog.setYesListener(new InstallNowListener(this));
                        } else { // 已下载升级包的版本号不高于当前版本，重新下载升级包
                            try {
                                // File.delete reports most failures by returning false; the catch
                                // only covers thrown exceptions such as SecurityException, and the
                                // request is sent either way.
                                mandatoryFile.delete();
                            } catch (final Exception e) {
                                e.printStackTrace();
                            }

                            requestUpdate(context);
                        }
                    } else {
                        // delete the old file
                        try {
                            mandatoryFile.delete();
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }

                        requestUpdate(this.context);
                    }
                } else { // fail to get the archive's package information, need to download again
                    // delete the old file
                    try {
                        mandatoryFile.delete();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }

                    requestUpdate(this.context);
                }
                // Runs after every outcome of the mandatory branch, including after a new request
                // is sent, but not on the path with no stored file.
                if (completionCallback != null) {
                    completionCallback.onComplete();
                }
            }
        } else if (optionalFile.isFile()) { // check and install optional
            if (optionalFile.exists()) {
                final PackageInfo archiveInfo = context.getPackageManager().getPackageArchiveInfo(StorageUtil.getApkPath(context, false),
                        PackageManager.GET_ACTIVITIES);
                if (archiveInfo != null) {
                    int archiveVersionCode = archiveInfo.versionCode;
                    int currentVersionCode = PackageUtil.getOwnVersionCode(context);

                    if (archiveInfo.packageName.equalsIgnoreCase(context.getPackageName())
                            && hasOwnSignature(StorageUtil.getApkPath(context, false))) {
                        if (archiveVersionCode > currentVersionCode) {
                            AppContext.setMainLoaded(true);

                            ConfirmDialog confirmDialog = new ConfirmDialog(context,
                                    context.getText(R.string.text_plz_confirm).toString(),
                                    context.getText(R.string.text_install_update_confirm).toString());
                            // Yes installs the optional package and then signals installListener;
                            // no deletes this file and requests again.
                            confirmDialog.setYesListener(new InstallLaterListener(this, confirmDialog));
                            confirmDialog.setNoListener(new DeleteApkListener(this, confirmDialog, optionalFile));
                        } else { // 已下载升级包的版本号不高于当前版本，重新下载升级包
                            try {
                                optionalFile.delete();
                            } catch (final Exception e) {
                                e.printStackTrace();
                            }

                            requestUpdate(context);
                        }
                    } else {
                        // delete the old file
                        try {
                            optionalFile.delete();
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }

                        requestUpdate(this.context);
                    }
                } else { // fail to get the archive's package information, need to download again
                    // delete the old file
                    try {
                        optionalFile.delete();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }

                    requestUpdate(this.context);
                }

                if (completionCallback != null) {
                    completionCallback.onComplete();
                }
            }
        } else { // no apk file
            // With no stored package, the server is asked right away and completionCallback is not
            // called.
            this.requestUpdate(context);
        }
    }

    /**
     * Sends the package name and current version code; the reply goes to an UpdateResponseHandler
     * built with this updater and ctx.
     */
    final void requestUpdate(final Context ctx) {
        ApkUpdateRequest.create(ctx, PackageUtil.getPackageName(ctx), PackageUtil.getOwnVersionCode(ctx)).send(new UpdateResponseHandler(this, ctx));
    }

    /**
     * Builds a ForceUpdateDialog from info with this updater passed in, and keeps it so that
     * onCancel knows the dialog was created.
     */
    final ForceUpdateDialog showUpdateDialog(final Context ctx, final String title, final String content, final ApkInfo info) {
        updateDialog = new ForceUpdateDialog(ctx, info, this);
        return updateDialog;
    }

    /**
     * Compares signer sets as HashSets, so order and duplicates don't matter: signers {A, B} in
     * the file match {B, A} for the app. Any missing or empty set, or any exception, gives false.
     */
    private static boolean hasOwnSignature(final String apkPath) {
        try {
            final PackageManager pm = context.getPackageManager();
            final PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            final PackageInfo ownInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || ownInfo == null || ownInfo.signatures == null || ownInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Object>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Object>(Arrays.asList(ownInfo.signatures)));
        } catch (final Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * FileDownloader uses this path as the destination for a finished download, choosing it by its
     * quiet flag.
     */
    public static String getApkPath(Context context, boolean forceInstall) {
        return StorageUtil.getApkPath(context, forceInstall);
    }

    /**
     * FileDownloader renames the file at this path into the destination when a download succeeds.
     */
    public static String getDefaultApkPath(Context context) {
        return StorageUtil.getDownloadApkPath(context);
    }

    /**
     * Deletes the file only when the path names an existing regular file; directories and missing
     * paths are left alone.
     */
    public static void deleteApkFile(Context context) {
        String path = StorageUtil.getDownloadApkPath(context);
        File file = new File(path);

        if (file.isFile()) {
            if (file.exists()) {
                StorageUtil.deleteFile(path);
            }
        }
    }

    @Override
    public void onDownloadStart() { }

    @Override
    public void onProgress(long curLen, long allLen) { }

    @Override
    public void onPause() { }

    @Override
    public void onCancel() {
        // A cancel that arrives before showUpdateDialog is ignored; after it, a tip reports the
        // failure and passes its yes action to ExitAppListener.
        if (null != updateDialog) {
            TipDialog tipDialog = new TipDialog(context, context.getString(R.string.text_newupdate), context.getString(R.string.download_failure), false);
            tipDialog.setYesListener(new ExitAppListener(this));
        }
    }

    @Override
    public void onComplete() { }
}
