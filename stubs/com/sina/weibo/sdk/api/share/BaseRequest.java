// Stand-in for the base of the requests of the Weibo share SDK (com.sina.weibo.sdk.api.share).
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
    /** Transaction id. */
    public String transaction;
}
