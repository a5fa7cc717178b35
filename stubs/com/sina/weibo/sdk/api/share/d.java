// Stand-in for the share API (obfuscated name) of the Weibo share SDK (com.sina.weibo.sdk.api.share).
// Weibo is absent here: it reports the app as not installed and sends nothing.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public class d {
    private final String appKey;
    private boolean registered;

    d(String appKey) {
        this.appKey = appKey;
    }

    /** Whether Weibo is installed: never here. */
    public boolean a() {
        return false;
    }

    /** Registers the app key; there is no Weibo to register with. */
    public boolean b() {
        registered = true;
        return false;
    }

    /** Sends a share request; with no Weibo nothing is sent. */
    public boolean a(Activity activity, e request) {
        return false;
    }
}
