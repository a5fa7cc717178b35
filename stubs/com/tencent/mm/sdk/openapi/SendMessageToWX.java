// Stand-in for the send-message types of the WeChat share SDK (com.tencent.mm.sdk.openapi).
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
    /** A request to share a message. */
    public static class Req {
        /** Transaction id. */
        public String transaction;
        /** Scene: a chat. */
        public static final int WXSceneSession = 0;
        /** Scene: Moments. */
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }
}
