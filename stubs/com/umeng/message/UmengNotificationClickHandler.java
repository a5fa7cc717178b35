// Stand-in for the notification-click handler of the Umeng push SDK (com.umeng.message). PushAgent
// keeps the one the app sets and hands it each tap on a notification the message handler showed: a
// custom click action (after_open "go_custom") does nothing unless a subclass handles it, any other
// opens the app.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    void handleMessage(Context context, UMessage msg) {
        if ("go_custom".equals(msg.after_open)) {
            dealWithCustomAction(context, msg);
        } else {
            // Here go_url and go_activity also just open the app, whereas the SDK opens the URL or
            // the activity.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launch);
            }
        }
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
