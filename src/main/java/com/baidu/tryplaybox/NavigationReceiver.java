/*
 * Handles the navigation broadcast and decides where its "bundle" extra goes. When
 * NavigationBundles reports ready and MainActivity is up, the bundle is navigated to at once. In
 * every other case it is sent to GuideActivity, which collects it and passes it on through
 * LoadingActivity. Whatever the route, the push message in the "message" extra is then reported as
 * clicked.
 */
package com.baidu.tryplaybox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.tryplaybox.util.Logger;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class NavigationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.baidu.tryplaybox.intent.navigation".equals(intent.getAction())) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (NavigationBundles.isReady(context)) {
                Logger.errorForClass(NavigationReceiver.class,"appIsLoaded  bundle:"+ bundle);
                if (AppContext.isMainActivityVisible()) {
                    Logger.errorForClass(NavigationReceiver.class,"mainLoaded  bundle:"+ bundle);
                    NavigationBundles.startNavigation(context, bundle);
                } else {
                    Logger.errorForClass(NavigationReceiver.class,"unMainLoaded  bundle:"+ bundle);
                    openGuide(context, bundle);
                }
            } else {
                Logger.errorForClass(NavigationReceiver.class,"unAppIsLoaded  bundle:"+ bundle);
                openGuide(context, bundle);
            }
            sendPushStats(context, intent);
        }
    }

    /**
     * Parses the "message" extra as JSON into a UMessage and reports a click. A missing or
     * malformed message throws inside the try, and the exception is printed, so only the tracking
     * is lost.
     */
    private void sendPushStats(Context context, Intent intent) {
        try {
            String jsonString = intent.getStringExtra("message");
            Logger.logInfo(UmengPushIntentService.class.getSimpleName(), "doUmengMessage:" + jsonString);
            UMessage msg = new UMessage(new JSONObject(jsonString));
            UTrack.getInstance(context).trackMsgClick(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP lets a running GuideActivity take the bundle in onNewIntent.
     * NEW_TASK is needed because a receiver context has no activity task.
     */
    private void openGuide(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context,GuideActivity.class);
        intent.putExtra("bundle", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
        context.startActivity(intent);
    }
}
