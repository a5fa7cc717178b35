// Stand-in for the web-page content of the Weibo share SDK (com.sina.weibo.sdk.api).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject {
    /** Page URL. */
    public String actionUrl;
    /** Identifier. */
    public String identify;
    public String title;
    public String description;
    /** Default text. */
    public String defaultText;
    private Bitmap thumb;

    /** Sets the thumbnail. */
    public void setThumbImage(Bitmap thumb) {
        // The bitmap is kept as it is, whereas the SDK's setThumbImage compresses it into the
        // thumbData bytes.
        this.thumb = thumb;
    }
}
