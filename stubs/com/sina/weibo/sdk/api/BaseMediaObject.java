// Stand-in for the base of the shared contents of the Weibo share SDK (com.sina.weibo.sdk.api).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public abstract class BaseMediaObject {
    /** Page URL. */
    public String actionUrl;
    /** Identifier. */
    public String identify;
    public String title;
    public String description;
    private Bitmap thumb;

    /** Sets the thumbnail. */
    public void setThumbImage(Bitmap thumb) {
        this.thumb = thumb;
    }
}
