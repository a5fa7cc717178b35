/*
 * Handles the push library's custom-action notification clicks by showing the message's custom
 * payload as a long toast on the given context.
 */
package com.baidu.tryplaybox;

import android.content.Context;
import android.widget.Toast;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class ClickHandler extends UmengNotificationClickHandler {

    final AppContext appContext;

    ClickHandler(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
    }
}
