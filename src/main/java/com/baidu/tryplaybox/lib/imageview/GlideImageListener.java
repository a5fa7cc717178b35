package com.baidu.tryplaybox.lib.imageview;

import com.bumptech.glide.f.b.j;
import com.bumptech.glide.f.d;

/**
 * Forwards a finished load to a DrawableCallback.
 */
class GlideImageListener implements d<String, com.bumptech.glide.load.resource.a.b> {

    final SmartImageView view;
    final ImageCallbacks.DrawableCallback callback;

    GlideImageListener(SmartImageView view, ImageCallbacks.DrawableCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public boolean a(Exception e, String model, j<com.bumptech.glide.load.resource.a.b> target,
            boolean isFirstResource) {
        // The failure path ignores the exception and calls no callback.
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.resource.a.b resource, String model,
            j<com.bumptech.glide.load.resource.a.b> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // A null callback is allowed and skipped.
        if (callback != null) {
            callback.onDrawableLoaded(resource.getCurrent());
        }
        return false;
    }

}
