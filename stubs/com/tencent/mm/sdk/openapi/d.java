// Stand-in for the API factory (obfuscated name) of the WeChat share SDK (com.tencent.mm.sdk.openapi).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class d {
    public static b a(Context context, String appId, boolean checkSignature) {
        return new b(appId);
    }
}
