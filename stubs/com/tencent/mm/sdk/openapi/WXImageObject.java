// Stand-in for the image content of the WeChat share SDK (com.tencent.mm.sdk.openapi).
package com.tencent.mm.sdk.openapi;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    private String imagePath;

    public void setImagePath(String path) {
        this.imagePath = path;
    }
}
