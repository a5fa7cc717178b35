/*
 * Converts either a task button's data or a task status entity into a TaskInfo and hands it to
 * DownloadTaskManager as a download. Also resolves a device id that stays stable across starts.
 */
package com.baidu.tryplaybox.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.baidu.tryplaybox.downloader.DownloadTaskManager;
import com.baidu.tryplaybox.downloader.model.TaskInfo;
import com.baidu.tryplaybox.task.holder.TaskButtonHolder;
import com.baidu.tryplaybox.task.view.TaskStatusView;

import java.util.UUID;

/**
 * Task app downloads and the device identifier.
 */
public class AppUtil {

    public static void startDownload(Context context, TaskButtonHolder.TaskButtonData data) {
        DownloadTaskManager.addDownloadTask(context, TaskInfo.fromTaskButtonData(data));
    }

    public static void startDownload(Context context, TaskStatusView.TaskStatusEntity entity) {
        DownloadTaskManager.addDownloadTask(context, TaskInfo.fromTaskEntity(entity));
    }

    /**
     * The device's ANDROID_ID. A device without one gets a random id, generated once and kept
     * in the "device" preferences, so the value stays the same across starts.
     */
    public static String getDeviceIdentifier(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!StringUtils.isEmpty(id)) {
            return id;
        }
        // This is the fallback for when ANDROID_ID is null or empty.
        SharedPreferences pref = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = pref.getString("device_id", "");
        if (StringUtils.isEmpty(id)) {
            // A random UUID with its dashes removed: 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // commit writes synchronously, so the id is stored before it is returned and later
            // calls read it back.
            pref.edit().putString("device_id", id).commit();
        }
        return id;
    }
}
