// Stand-in for the share request (obfuscated name) of the Weibo share SDK (com.sina.weibo.sdk.api.share).
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.h;

public class e {
    /** Transaction id. */
    public String a;
    public h b;
}
