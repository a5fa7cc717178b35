// Stand-in for the utilities of the Weibo share SDK (com.sina.weibo.sdk.utils).
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    /** A new unique identifier. */
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
