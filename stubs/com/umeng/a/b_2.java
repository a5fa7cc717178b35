// Stand-in for the configuration class (obfuscated name) of the Umeng analytics SDK (com.umeng.a).
// There is no statistics service here: every call does nothing.
package com.umeng.a;

import android.content.Context;

public class b_2 {
    public static void a(boolean enabled) {
    }

    public static void b(boolean enabled) {
    }

    public static void a(long millis) {
    }

    public static void c(Context context) {
    }
}
