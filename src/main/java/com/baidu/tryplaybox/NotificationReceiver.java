/*
 * Reports a notification as dismissed when the notification broadcast arrives, parsing the
 * UMessage from the "message" JSON extra. Other actions are ignored, and a missing or malformed
 * message is caught and printed.
 */
package com.baidu.tryplaybox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.tryplaybox.util.Logger;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.baidu.tryplaybox.intent.notification".equals(intent.getAction())) {
            trackDismissed(context, intent);
        }
    }

    private void trackDismissed(Context context, Intent intent) {
        try {
            String jsonString = intent.getStringExtra("message");
            Logger.logInfo(NotificationReceiver.class.getSimpleName(), "doUmengMessage:" + jsonString);
            UMessage msg = new UMessage(new JSONObject(jsonString));
            UTrack.getInstance(context).trackMsgDismissed(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
