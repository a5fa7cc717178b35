// Stand-in for the entry point of the QQ share SDK (com.tencent.tauth). QQ is absent here:
// createInstance(appId, context) gives null, which the caller treats as QQ not installed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    private Tencent() {
    }

    /** The QQ API for appId, or null as QQ is not installed. */
    public static Tencent createInstance(String appId, Context context) {
        return null;
    }

    /** Shares params to QQ; never reached, as createInstance gives no instance. */
    public void shareToQQ(Activity activity, Bundle params, Object listener) {
    }
}
