// Stand-in for the shared message (obfuscated name) of the Weibo share SDK (com.sina.weibo.sdk.api).
package com.sina.weibo.sdk.api;

public class h {
    /** The content shared. */
    public WebpageObject a;
}
