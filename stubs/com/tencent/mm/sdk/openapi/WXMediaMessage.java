// Stand-in for the shared-message model of the WeChat share SDK (com.tencent.mm.sdk.openapi).
package com.tencent.mm.sdk.openapi;

/**
 * Its IMediaObject declares no methods, unlike the WeChat SDK's interface, which every content
 * type implements with serialize and checkArgs.
 */
public class WXMediaMessage {
    /** What a message carries: a web page or an image. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
