// Stand-in for the push agent of the Umeng push SDK (com.umeng.message). There is no push server
// here: enable() registers at once with a device token kept for the installation, aliases are
// kept, and a message is delivered with deliver(Context, String) (by a test or the start command).
// A tap on a notification that the message handler had shown comes back here (ACTION_CLICK) and
// goes to the notification click handler.
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {
    /** The broadcast of a tap on a notification shown by the message handler; extra "body". */
    static final String ACTION_CLICK = "com.umeng.message.action.CLICK";

    private static PushAgent instance;

    private final Context context;
    private boolean debugMode;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private Class<? extends UmengBaseIntentService> pushIntentServiceClass;
    /** Alias by alias type. */
    private final Map<String, String> aliases = new HashMap<String, String>();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                try {
                    if (notificationClickHandler != null) {
                        notificationClickHandler.handleMessage(c, new UMessage(new JSONObject(intent.getStringExtra("body"))));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new IntentFilter(ACTION_CLICK));
    }

    /** The agent of the application (a new application, as in each test, gets a new one). */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    /** Nothing to start: there is no push connection here. */
    public void onAppStart() {
    }

    /** Registers this installation; the callback hears the device token on the main looper. */
    public void enable(final IUmengRegisterCallback callback) {
        final String token = deviceToken();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onRegistered(token);
                }
            });
        }
    }

    /** Messages then go to this service class instead of the message handler. */
    public void setPushIntentServiceClass(Class<? extends UmengBaseIntentService> serviceClass) {
        this.pushIntentServiceClass = serviceClass;
    }

    /** Binds alias of the given type to this installation, replacing the alias that type had. */
    public boolean addAlias(String alias, String type) throws Exception {
        // Only the local map changes, and true comes back at once. The SDK sends the alias to its
        // push server.
        synchronized (aliases) {
            aliases.put(type, alias);
        }
        return true;
    }

    /** The alias bound for the given type, or null. */
    public String getAlias(String type) {
        synchronized (aliases) {
            return aliases.get(type);
        }
    }

    /**
     * Delivers a push message (its JSON, see UMessage) as the push server would, on the calling
     * thread. With a push service class set, a new instance of it gets onMessage(context, intent) with the
     * JSON in the extra "body"; otherwise the message handler gets the message.
     */
    public void deliver(Context context, String messageJson) throws JSONException {
        if (pushIntentServiceClass != null) {
            UmengBaseIntentService service;
            try {
                // The class is built with its no-argument constructor and is never attached or
                // started as a service, unlike a push from the SDK. So onMessage has to work
                // through its context argument, not through the service itself.
                service = pushIntentServiceClass.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            Intent intent = new Intent(context, pushIntentServiceClass);
            intent.putExtra("body", messageJson);
            service.onMessage(context, intent);
        } else if (messageHandler != null) {
            messageHandler.handleMessage(context, new UMessage(new JSONObject(messageJson)));
        }
    }

    /** A token made once per installation and kept in the app's preferences. */
    private synchronized String deviceToken() {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).commit();
        }
        return token;
    }
}
