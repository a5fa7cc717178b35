// Stand-in for the file utilities of the downloader com.liulishuo.filedownloader: the default
// place a URL is saved to.
package com.liulishuo.filedownloader.util;

import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileDownloadUtils {
    /**
     * The default save path of url: a file named by the MD5 of the URL in the folder
     * "filedownloader" of the app's external files folder (internal files folder without one).
     */
    public static String getDefaultSaveFilePath(String url) {
        return new File(folder(), md5(url)).getAbsolutePath();
    }

    private static File folder() {
        Context context = FileDownloader.context();
        File base = null;
        if (context != null) {
            base = context.getExternalFilesDir(null);
            if (base == null) {
                base = context.getFilesDir();
            }
        }
        if (base == null) {
            base = new File(System.getProperty("java.io.tmpdir"));
        }
        return new File(base, "filedownloader");
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
