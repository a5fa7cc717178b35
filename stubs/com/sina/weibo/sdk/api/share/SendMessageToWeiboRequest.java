// Stand-in for the share request of the Weibo share SDK (com.sina.weibo.sdk.api.share).
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest {
    /** Transaction id. */
    public String transaction;
    public WeiboMessage message;
}
