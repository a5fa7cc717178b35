/*
 * Holder for the callback type SmartImageView uses to report a loaded drawable.
 */
package com.baidu.tryplaybox.lib.imageview;

import android.graphics.drawable.Drawable;

public class ImageCallbacks {

    public interface DrawableCallback {
        void onDrawableLoaded(Drawable drawable);
    }

}
