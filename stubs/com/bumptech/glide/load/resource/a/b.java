// Stand-in (obfuscated name) for the loaded image of the image loader com.bumptech.glide: it
// carries the drawable that the real Glide 3.7.0 loaded.
package com.bumptech.glide.load.resource.a;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

public class b {
    private final GlideDrawable drawable;

    public b(GlideDrawable drawable) {
        this.drawable = drawable;
    }

    /** The drawable to show now (the current frame of an animated image). */
    public Drawable getCurrent() {
        return drawable.getCurrent();
    }
}
