/*
 * Both entry points share buildIntent, which puts the extras on an explicit Intent and adds the
 * new-task flag when needed; only the result variant passes a request code back through the
 * Activity.
 */
package com.baidu.tryplaybox.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.apache.http.message.BasicNameValuePair;

/**
 * Starts an activity of this app with each name/value pair as a String extra (the screens read
 * them with getStringExtra).
 */
public class ActivityLauncher {

    public static void startActivity(Context context, Class<?> activity, BasicNameValuePair... params) {
        context.startActivity(buildIntent(context, activity, params));
    }

    public static void startActivityForResult(Activity activity, Class<?> target, int requestCode,
                                              BasicNameValuePair... params) {
        // An Activity is always passed here, so buildIntent never adds FLAG_ACTIVITY_NEW_TASK on
        // this path.
        activity.startActivityForResult(buildIntent(activity, target, params), requestCode);
    }

    /**
     * A context that is not an Activity (application, service, wrapped view context) needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    private static Intent buildIntent(Context context, Class<?> activity, BasicNameValuePair... params) {
        Intent intent = new Intent(context, activity);
        // A caller that passes null explicitly as the varargs array gets an Intent with no extras;
        // a later pair with the same name replaces an earlier one.
        if (params != null) {
            for (BasicNameValuePair pair : params) {
                intent.putExtra(pair.getName(), pair.getValue());
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
