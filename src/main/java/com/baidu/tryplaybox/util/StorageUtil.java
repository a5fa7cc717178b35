/*
 * Resolves the app's update and temp directories, preferring external app storage and falling back
 * to internal storage, and creates them on demand. An update is downloaded into a fixed download
 * file that is later renamed onto the mandatory or optional APK path. The delete, rename and
 * length helpers work on the path strings these methods return.
 */
package com.baidu.tryplaybox.util;

import android.content.Context;

import java.io.File;

/**
 * App file locations (under the external files dir, or the internal one when there is no
 * external storage) and plain file operations.
 */
public class StorageUtil {
    private static final String UPDATE_DIR = "update";
    private static final String TEMP_DIR = "temp";

    /** The given sub-directory of the app's files dir, created when missing. */
    private static File getDir(Context context, String name) {
        // getExternalFilesDir returns null when external storage is not available, and that
        // triggers the internal fallback.
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        // This runs on every lookup, so callers can use the returned directory without creating it
        // themselves.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Where a downloaded update APK is kept: one file for a mandatory update, another for an
     * optional one.
     */
    public static String getApkPath(Context context, boolean mandatory) {
        return new File(getDir(context, UPDATE_DIR), mandatory ? "update_force.apk" : "update.apk")
                .getAbsolutePath();
    }

    /** The file an update APK is downloaded into before it is renamed to its final path. */
    public static String getDownloadApkPath(Context context) {
        return new File(getDir(context, UPDATE_DIR), "update_download.apk").getAbsolutePath();
    }

    /** Directory for temporary files such as camera captures. */
    public static File getTempDir(Context context) {
        return getDir(context, TEMP_DIR);
    }

    public static boolean deleteFile(String path) {
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Returns false both for a missing file and for a delete that fails.
        return file.exists() && file.delete();
    }

    /** Moves from onto to, replacing an existing file at to. */
    public static boolean renameFile(String from, String to) {
        File source = new File(from);
        File target = new File(to);
        if (!source.exists()) {
            return false;
        }
        if (target.exists()) {
            // The old target is removed first because File.renameTo does not overwrite an existing
            // file on every platform; the result of this delete is not checked.
            target.delete();
        }
        return source.renameTo(target);
    }

    /**
     * Length of the file in bytes, 0 when it does not exist yet, -1 when the path is empty or
     * names a directory.
     */
    public static long getFileLength(String path) {
        if (StringUtils.isEmpty(path)) {
            return -1;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            return -1;
        }
        // For example, an existing 2048-byte file gives 2048, and a path with no file behind it
        // yet gives 0.
        return file.exists() ? file.length() : 0;
    }
}
