// Stand-in for the web-page content of the Weibo share SDK (com.sina.weibo.sdk.api).
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    /** Default text. */
    public String defaultText;
}
