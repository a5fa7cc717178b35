/*
 * Runs on the main looper where MessageHandler posts it. It reports the message to UTrack's click
 * tracking through the handler's application context, then shows the message's custom payload as a
 * long toast on the delivering context.
 */
package com.baidu.tryplaybox;

import android.content.Context;
import android.widget.Toast;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

class PushToastRunnable implements Runnable {
    final MessageHandler handler;
    final UMessage msg;
    final Context context;

    PushToastRunnable(MessageHandler handler, UMessage msg, Context context) {
        this.handler = handler;
        this.msg = msg;
        this.context = context;
    }

    @Override
    public void run() {
        UTrack.getInstance(
                handler.appContext.getApplicationContext()).trackMsgClick(
                msg);
        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
    }
}
