// Stand-in for the entry point (obfuscated name) of the QQ share SDK (com.tencent.tauth). QQ is
// absent here: a(appId, context) gives null, which the caller treats as QQ not installed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class c {
    private c() {
    }

    /** The QQ API for appId, or null as QQ is not installed. */
    public static c a(String appId, Context context) {
        return null;
    }

    /** Shares params to QQ; never reached, as a(appId, context) gives no instance. */
    public void a(Activity activity, Bundle params, Object listener) {
    }
}
