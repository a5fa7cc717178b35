// Stand-in for the API object of the WeChat share SDK (com.tencent.mm.sdk.openapi; an interface
// there). WeChat is absent here: it reports the app as not installed and sends nothing.
package com.tencent.mm.sdk.openapi;

public class IWXAPI {
    private final String appId;
    private String registeredAppId;

    IWXAPI(String appId) {
        this.appId = appId;
    }

    /** Registers the app id; there is no WeChat to register with. */
    public boolean registerApp(String appId) {
        registeredAppId = appId;
        return false;
    }

    /** Whether WeChat is installed: never here. */
    public boolean isWXAppInstalled() {
        return false;
    }

    /** The API level the installed WeChat supports: 0, none installed. */
    public int getWXAppSupportAPI() {
        return 0;
    }

    /** Sends a share request; with no WeChat nothing is sent. */
    public boolean sendReq(SendMessageToWX.Req request) {
        return false;
    }
}
