// Stand-in for the message handler of the Umeng push SDK (com.umeng.message). PushAgent hands it a
// delivered message when no push service class is set: a "custom" message goes to
// dealWithCustomMessage, any other is shown as the notification getNotification builds; a tap on
// it goes back to PushAgent, which hands the message to the notification click handler.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    /**
     * Unlike the SDK's handler, there is no dealWithNotificationMessage to override. Only
     * getNotification and the icon methods change what is shown.
     */
    void handleMessage(Context context, UMessage msg) {
        if ("custom".equals(msg.display_type)) {
            dealWithCustomMessage(context, msg);
        } else {
            Notification notification = getNotification(context, msg);
            if (notification.contentIntent == null) {
                Intent click = new Intent(PushAgent.ACTION_CLICK).setPackage(context.getPackageName())
                        .putExtra("body", msg.getRaw().toString());
                notification.contentIntent = PendingIntent.getBroadcast(context, msg.msg_id.hashCode(), click,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(msg.msg_id.hashCode(), notification);
        }
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /** A notification with the message's title, text and ticker and the app's icon. */
    public Notification getNotification(Context context, UMessage msg) {
        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setSmallIcon(getSmallIconId(context, msg))
                .setAutoCancel(true);
        Bitmap largeIcon = getLargeIcon(context, msg);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        return builder.build();
    }

    /** The app's icon as a bitmap (null when it cannot be decoded). */
    public Bitmap getLargeIcon(Context context, UMessage msg) {
        int icon = getSmallIconId(context, msg);
        return icon != 0 ? BitmapFactory.decodeResource(context.getResources(), icon) : null;
    }

    /** The app's icon. */
    public int getSmallIconId(Context context, UMessage msg) {
        return context.getApplicationInfo().icon;
    }
}
