// Stand-in for the API object (obfuscated name) of the WeChat share SDK (com.tencent.mm.sdk.openapi).
// WeChat is absent here: it reports the app as not installed and sends nothing.
package com.tencent.mm.sdk.openapi;

public class b {
    private final String appId;
    private String registeredAppId;

    b(String appId) {
        this.appId = appId;
    }

    /** Registers the app id; there is no WeChat to register with. */
    public boolean a(String appId) {
        registeredAppId = appId;
        return false;
    }

    /** Whether WeChat is installed: never here. */
    public boolean a() {
        return false;
    }

    /** The API level the installed WeChat supports: 0, none installed. */
    public int b() {
        return 0;
    }

    /** Sends a share request; with no WeChat nothing is sent. */
    public boolean a(c.a_2 request) {
        return false;
    }
}
