// Stand-in for the API factory of the WeChat share SDK (com.tencent.mm.sdk.openapi).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // Both context and checkSignature are ignored. In the WeChat SDK, checkSignature makes the
        // API verify the signature of the installed WeChat.
        return new IWXAPI(appId);
    }
}
