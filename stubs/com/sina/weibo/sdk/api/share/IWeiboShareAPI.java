// Stand-in for the share API of the Weibo share SDK (com.sina.weibo.sdk.api.share; an interface
// there). Weibo is absent here: it reports the app as not installed and sends nothing.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public class IWeiboShareAPI {
    private final String appKey;
    private boolean registered;

    IWeiboShareAPI(String appKey) {
        this.appKey = appKey;
    }

    /** Whether Weibo is installed: never here. */
    public boolean isWeiboAppInstalled() {
        return false;
    }

    /** Registers the app key; there is no Weibo to register with. */
    public boolean registerApp() {
        registered = true;
        return false;
    }

    /** Sends a share request; with no Weibo nothing is sent. */
    public boolean sendRequest(Activity activity, SendMessageToWeiboRequest request) {
        return false;
    }
}
