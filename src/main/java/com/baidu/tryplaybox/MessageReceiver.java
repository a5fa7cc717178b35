/*
 * BroadcastReceiver that registers itself for every action in Constants.MESSAGE_KEYS on the
 * context given at construction, and hands each received intent to a MessageListener. The
 * registered flag makes repeated register or unregister calls no-ops, so the two can be called in
 * any order and any number of times.
 */
package com.baidu.tryplaybox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class MessageReceiver extends BroadcastReceiver {

    private Context context;
    /**
     * Tracks whether this receiver is registered on the context, so unregisterReceiver is never
     * called while it is not.
     */
    private boolean registered = false;
    private MessageListener listener;

    public MessageReceiver(Context context, MessageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void register() {
        if (!registered) {
            registered = true;
            IntentFilter intentFilter = new IntentFilter();
            for (int i = 0; i < Constants.MESSAGE_KEYS.length; ++i) {
                intentFilter.addAction(Constants.MESSAGE_KEYS[i]);
            }
            context.registerReceiver(this, intentFilter);
        }
    }

    public void unregister() {
        if (registered) {
            registered = false;
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null listener, broadcasts are received and dropped.
        if (listener != null) {
            listener.onMessage(intent);
        }
    }

    public interface MessageListener {
        void onMessage(Intent intent);
    }
}
