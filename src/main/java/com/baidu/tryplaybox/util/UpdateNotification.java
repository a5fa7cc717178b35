/*
 * Posts and cancels a single status-bar notification for an update download. A fixed id means each
 * showProgress call replaces the previous notification and cancelUpdate removes it. On Android 8.0
 * and later, every call registers a low-importance channel before the notification is built.
 */
package com.baidu.tryplaybox.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.baidu.tryplaybox.R;

/**
 * The ongoing status-bar notification that shows the progress of an update download.
 */
public class UpdateNotification {
    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "update";

    /**
     * Shows or refreshes the notification. A total of Long.MAX_VALUE means the size is unknown:
     * the bar is indeterminate and the text gives the bytes received.
     */
    public static void showProgress(Context context, long current, long total) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists does not add a second one, so this is done on
            // every call instead of being tracked.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.text_newupdate), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // A zero or negative total also counts as unknown, which keeps the division below from
        // dividing by zero.
        boolean unknown = total <= 0 || total == Long.MAX_VALUE;
        // Multiplying before dividing keeps integer precision: 3 MB of 12 MB gives 100 * 3145728 /
        // 12582912 = 25.
        int percent = unknown ? 0 : (int) (100 * current / total);
        // Ongoing keeps the user from swiping the notification away, and only-alert-once keeps the
        // repeated progress updates silent.
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.text_newupdate))
                .setContentText(unknown ? FormatUtil.formatFileSize(current) : percent + "%")
                .setProgress(100, percent, unknown)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        nm.notify(NOTIFICATION_ID, builder.build());
    }

    public static void cancelUpdate(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(NOTIFICATION_ID);
        }
    }
}
