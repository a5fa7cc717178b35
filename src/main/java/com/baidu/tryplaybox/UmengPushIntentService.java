/*
 * Turns each raw push payload into a system notification. onMessage parses the body extra as JSON
 * into a UMessage. showNotification then builds the notification with click and dismiss broadcast
 * intents, picks sound, vibration and light defaults from the message flags, and adds a channel on
 * API 26 and above. createClickIntent picks the click target from the push_type extra and wraps a
 * NavigationBundles bundle under the navigation action. Unknown or incomplete payloads fall back
 * to the home bundle.
 */
package com.baidu.tryplaybox;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.personal.api.MessageOption;
import com.baidu.tryplaybox.util.Logger;
import com.baidu.tryplaybox.util.StringUtils;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONObject;

public class UmengPushIntentService extends UmengBaseIntentService {

    private static final String TAG = UmengPushIntentService.class.getSimpleName();

    @Override
    protected void onMessage(Context context, Intent intent) {
        // The super call runs first, then this parse. A missing body or invalid JSON throws into
        // the catch, which only logs, so no notification is shown.
        super.onMessage(context, intent);

        try {
            String message = intent.getStringExtra("body");
            Logger.logInfo(TAG, "message=" + message);

            UMessage msg = new UMessage(new JSONObject(message));
            showNotification(context, msg, message);
        } catch (Exception e) {
            Logger.logInfo(TAG, e.getMessage());
        }
    }

    private void showNotification(Context context, UMessage msg, String message) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentTitle(msg.title);
        builder.setContentText(msg.text);
        builder.setTicker(msg.ticker);

        Intent clickIntent = createClickIntent(context, msg);
        Intent dismissIntent = createDismissIntent(context, msg);

        clickIntent.putExtra("message", msg.getRaw().toString());
        dismissIntent.putExtra("message", msg.getRaw().toString());
        // The receivers are declared in the manifest, which gets no implicit broadcast from API 26.
        clickIntent.setPackage(context.getPackageName());
        dismissIntent.setPackage(context.getPackageName());

        // The hash of msg_id is both the PendingIntent request code and the notification id. A
        // later message with the same id therefore replaces the notification, and
        // FLAG_CANCEL_CURRENT replaces its pending intents. Click and dismiss share the code but
        // differ in action, so they stay separate PendingIntents. A null msg_id throws here and
        // lands in onMessage's catch.
        int requestCode = msg.msg_id.hashCode();
        PendingIntent pendingClick = PendingIntent.getBroadcast(context, requestCode, clickIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingClick);

        PendingIntent pendingDismiss = PendingIntent.getBroadcast(context, requestCode, dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setDeleteIntent(pendingDismiss);

        //通知属性，如震动，闪灯，使用系统默认
        if (msg.play_sound && msg.play_vibrate && msg.play_lights) {
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        } else if (!msg.play_vibrate && !msg.play_lights) {
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        } else if (!msg.play_sound && !msg.play_lights) {
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        } else if (!msg.play_sound && !msg.play_vibrate) {
            builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
        } else {
            // setDefaults replaces the previous value, so the enabled flags are combined first.
            int defaults = 0;
            if (msg.play_sound) {
                defaults |= NotificationCompat.DEFAULT_SOUND;
            }

            if (msg.play_vibrate) {
                defaults |= NotificationCompat.DEFAULT_VIBRATE;
            }

            if (msg.play_lights) {
                defaults |= NotificationCompat.DEFAULT_LIGHTS;
            }
            builder.setDefaults(defaults);
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        // From API 26 a notification is shown only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("push",
                    context.getString(R.string.personal_message), NotificationManager.IMPORTANCE_DEFAULT));
            // recoverBuilder rebuilds a platform builder from the compat-built notification so the
            // channel id can be added to it.
            notification = Notification.Builder.recoverBuilder(context, notification).setChannelId("push").build();
        }
        manager.notify(requestCode, notification);
    }

    private Intent createDismissIntent(Context c, UMessage msg) {
        Intent intent = new Intent();
        intent.setAction("com.baidu.tryplaybox.intent.notification");
        return intent;
    }

    private Intent createClickIntent(Context context, UMessage msg) {
        // Falls through to the home intent when extra is null, when type "1", "103" or "105" lacks
        // its link, when a "106" message has no text, or when push_type matches nothing. Types
        // "101", "102" and "104" return their own intent, even when their id is missing.
        Map<String, String> extra = msg.extra;
        if (extra != null) {
            String pushType = extra.get("push_type");
            if ("1".equals(pushType)) { // url
                String url = extra.get("weburl");
                if (url != null) {
                    return createWebIntent(msg.title, url);
                }
            } else if ("101".equals(pushType) || "104".equals(pushType)) {
                // task
                return createTaskIntent(extra.get("task_id"));
            } else if ("102".equals(pushType)) {
                // gift
                return createGiftIntent(extra.get("gift_id"), extra.get("type"));
            } else if ("103".equals(pushType) || "105".equals(pushType)) {
                String data = extra.get("url");
                if (data != null) {
                    return createWebIntent(msg.title, data);
                }
            } else if ("106".equals(pushType)) {
                // message
                String link = extra.get("text");
                String messageId = extra.get("message_id");
                String title = context.getString(R.string.personal_message);
                if (!StringUtils.isEmpty(link)) {
                    return createMessageIntent(link, title);
                }
                // With no text link, the message id is sent through MessageOption for the current
                // uid and the click still opens home. A non-numeric id throws
                // NumberFormatException into the catch.
                if (!StringUtils.isEmpty(messageId)) {
                    try {
                        AccountManager am = AccountManager.getInstance();
                        final int uid = am.getUid(context);
                        MessageOption.createTag(context, uid,
                                Integer.parseInt(messageId)).send(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return createHomeIntent();
    }

    /**
     * Puts the bundle under the "bundle" extra with the navigation action; showNotification later
     * restricts the intent to this package and adds the raw message.
     */
    private Intent createNavigationIntent(Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction("com.baidu.tryplaybox.intent.navigation");
        intent.putExtra("bundle", bundle);
        Logger.logInfo(TAG, "bundle=" + bundle);
        return intent;
    }

    private Intent createHomeIntent() {
        return createNavigationIntent(NavigationBundles.createHomeBundle());
    }

    private Intent createWebIntent(String title, String url) {
        return createNavigationIntent(NavigationBundles.createWebBundle(title, url));
    }

    private Intent createTaskIntent(String taskId) {
        return createNavigationIntent(NavigationBundles.createTaskBundle(taskId));
    }

    private Intent createGiftIntent(String giftTypeId, String type) {
        // type is compared as a string: "1" opens the e-card screen, "2" gift info, "3" and "4"
        // home pages 1 and 2. Anything else, including null, opens home page 0.
        if (String.valueOf(1).equals(type)) {
            return createNavigationIntent(NavigationBundles.createEcardBundle(giftTypeId));
        } else if (String.valueOf(2).equals(type)) {
            return createNavigationIntent(NavigationBundles.createGiftInfoBundle(giftTypeId));
        } else if (String.valueOf(3).equals(type)) {
            return createNavigationIntent(NavigationBundles.createPage1Bundle());
        } else if (String.valueOf(4).equals(type)) {
            return createNavigationIntent(NavigationBundles.createPage2Bundle());
        }
        return createNavigationIntent(NavigationBundles.createPage0Bundle());
    }

    private Intent createMessageIntent(String url, String title) {
        // Returns null for an empty url, but its one caller checks for that first.
        if (!StringUtils.isEmpty(url)) {
            return createNavigationIntent(NavigationBundles.createNoFeedbackWebBundle(
                    "http://api.example/api/v1/message/info?p=" + url, title));
        }
        return null;
    }

}
