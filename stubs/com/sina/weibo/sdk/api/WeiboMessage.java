// Stand-in for the shared message of the Weibo share SDK (com.sina.weibo.sdk.api).
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    /** The content shared. */
    public WebpageObject mediaObject;
}
