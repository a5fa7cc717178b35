// Stand-in for the web-page content of the Weibo share SDK (com.sina.weibo.sdk.api); its fields
// keep the obfuscated names the code uses.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject {
    /** Page URL. */
    public String a;
    /** Identifier. */
    public String c;
    /** Title. */
    public String d;
    /** Description. */
    public String e_3;
    /** Default text. */
    public String g;
    private Bitmap thumb;

    /** Sets the thumbnail. */
    public void a(Bitmap thumb) {
        this.thumb = thumb;
    }
}
