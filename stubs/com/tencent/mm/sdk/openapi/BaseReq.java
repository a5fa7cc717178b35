// Stand-in for the base of the requests of the WeChat share SDK (com.tencent.mm.sdk.openapi).
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
    /** Transaction id. */
    public String transaction;
}
