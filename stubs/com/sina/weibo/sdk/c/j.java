// Stand-in for the utilities (obfuscated name) of the Weibo share SDK (com.sina.weibo.sdk.c).
package com.sina.weibo.sdk.c;

import java.util.UUID;

public class j {
    /** A new unique identifier. */
    public static String a() {
        return UUID.randomUUID().toString();
    }
}
