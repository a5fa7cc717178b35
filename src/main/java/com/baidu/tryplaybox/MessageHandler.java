/*
 * Customizes how the push library handles incoming messages. Custom messages are posted to the
 * main looper as a PushToastRunnable, which reports the message to UTrack and shows a toast.
 * Notifications with builder_id 1 are drawn from the notification_view layout, and every other
 * builder id uses the library's default notification.
 */
package com.baidu.tryplaybox;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class MessageHandler extends UmengMessageHandler {

    final AppContext appContext;

    MessageHandler(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        // Binding the Handler to the application's main looper makes the toast run on the UI
        // thread, whatever thread delivers the message.
        Handler handler = new Handler(appContext.getMainLooper());
        handler.post(new PushToastRunnable(this, msg, context));
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        Notification notification;
        switch (msg.builder_id) {
            case 1:
                NotificationCompat.Builder builder = new NotificationCompat.Builder(
                        context);
                RemoteViews myNotificationView = new RemoteViews(
                        context.getPackageName(), R.layout.notification_view);
                myNotificationView.setTextViewText(R.id.notification_title,
                        msg.title);
                myNotificationView.setTextViewText(R.id.notification_text,
                        msg.text);
                myNotificationView.setImageViewBitmap(
                        R.id.notification_large_icon, getLargeIcon(context,
                                msg));
                myNotificationView.setImageViewResource(
                        R.id.notification_small_icon, getSmallIconId(context,
                                msg));
                builder.setContent(myNotificationView);
                notification = builder.build();
                // contentView is set directly on the built notification as well as through
                // setContent, so the custom layout stays on the returned notification.
                notification.contentView = myNotificationView;
                return notification;
            default:
                notification = super.getNotification(context, msg);
        }
        return notification;
    }

}
