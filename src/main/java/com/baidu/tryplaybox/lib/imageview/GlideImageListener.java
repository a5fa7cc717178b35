/*
 * Glide request listener for SmartImageView.loadImage that passes the loaded drawable to an
 * optional callback. Both methods return false, so Glide itself still shows the error image on
 * failure and sets the loaded image on the view. The callback runs in addition to that.
 */
package com.baidu.tryplaybox.lib.imageview;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class GlideImageListener implements RequestListener<String, GlideDrawable> {

    final SmartImageView view;
    final ImageCallbacks.DrawableCallback callback;

    GlideImageListener(SmartImageView view, ImageCallbacks.DrawableCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target,
            boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model,
            Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // A null callback is allowed and only skips the notification.
        if (callback != null) {
            callback.onDrawableLoaded(resource.getCurrent());
        }
        return false;
    }

}
