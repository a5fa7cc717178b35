// Stand-in for the notification-click handler of the Umeng push SDK (com.umeng.message). PushAgent
// keeps the one the app sets; a custom click action does nothing unless a subclass handles it.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
