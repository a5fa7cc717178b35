// Stand-in for the offer wall of the ad SDK net.midi.wall.sdk. There is no ad service here: it
// keeps what it is given, and showAppOffers() opens nothing.
package net.midi.wall.sdk;

import android.content.Context;

public class AdWall {
    private static String userActivity;
    private static String appId;
    private static String appSecret;
    private static String userParam;

    /** The class name of the activity that would host the wall. */
    public static void setUserActivity(Context context, String activityClassName) {
        userActivity = activityClassName;
    }

    public static void init(Context context, String id, String secret) {
        appId = id;
        appSecret = secret;
    }

    public static void setUserParam(String param) {
        userParam = param;
    }

    /** Would open the wall; there is none, so nothing is shown and the listener is not called. */
    public static void showAppOffers(Object listener) {
    }
}
