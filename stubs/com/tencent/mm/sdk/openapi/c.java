// Stand-in for the send-message types (obfuscated names) of the WeChat share SDK (com.tencent.mm.sdk.openapi).
package com.tencent.mm.sdk.openapi;

public class c {
    /** A request to share a message. */
    public static class a_2 {
        /** Transaction id. */
        public String a;
        public WXMediaMessage b;
        /** Scene: 0 chat, 1 Moments. */
        public int c;
    }
}
