/*
 * Groups package-manager helpers around one pattern: getPackageInfo turns an empty name or a
 * missing package into null. getVersionCode and getOwnVersionCode build on it, with 0 meaning
 * absent. installApk and launchApp start activities from any Context, so both add
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.baidu.tryplaybox.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/**
 * Installed-package look-ups, APK install and app launch.
 */
public class PackageUtil {
    /** Channel id sent in the CHANNELID header; the code names no manifest meta-data for it. */
    public static final String CHANNEL = "default";

    public static String getChannel(Context context) {
        // Returns the constant whatever context is passed.
        return CHANNEL;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getOwnVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }

    /**
     * The installed package's info, or null when the name is empty or the package is not
     * installed.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        if (StringUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            // Flags 0 asks for only the basic info, which includes versionCode.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** versionCode of the installed package, 0 when it is not installed. */
    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null ? 0 : info.versionCode;
    }

    /** Hands the APK file to the system package installer. */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file: Uri for the given path, typed as an APK so the system installer takes it.
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Starts the package's launcher activity; does nothing when it has none. */
    public static void launchApp(Context context, String packageName) {
        if (StringUtils.isEmpty(packageName)) {
            return;
        }
        // Null both when the package is not installed and when it has no launcher activity; in
        // either case nothing is started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
