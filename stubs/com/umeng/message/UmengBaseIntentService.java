// Stand-in for the push-message service base of the Umeng push SDK (com.umeng.message). A message
// reaches onMessage(Context, Intent) with its JSON in the extra "body": PushAgent.deliver calls it
// directly; started as a service, onHandleIntent calls it.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public class UmengBaseIntentService extends IntentService {
    public UmengBaseIntentService() {
        super("UmengBaseIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onMessage(this, intent);
    }

    /** A push message arrived; subclasses handle it. Nothing more is done here. */
    protected void onMessage(Context context, Intent intent) {
    }
}
