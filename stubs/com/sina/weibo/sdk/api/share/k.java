// Stand-in for the share API factory (obfuscated name) of the Weibo share SDK (com.sina.weibo.sdk.api.share).
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class k {
    public static d a(Context context, String appKey) {
        return new d(appKey);
    }
}
