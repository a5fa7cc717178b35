/*
 * ImageView whose setters differ only in the Glide options they add: a placeholder, an error
 * image, a drawable callback through GlideImageListener, or a forced size.
 */
package com.baidu.tryplaybox.lib.imageview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import apiserver.ServerUrl;

import com.bumptech.glide.Glide;

/**
 * Every image setter here hands its source to Glide.with(getContext()) rather than setting a drawable
 * directly. An image URL goes through ServerUrl.rewrite (the api.server setting) first.
 */
public class SmartImageView extends ImageView {

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(ServerUrl.rewrite(url)).into(this);
    }

    public void loadImage(String url, int placeHolder) {
        Glide.with(getContext()).load(ServerUrl.rewrite(url))
                .placeholder(placeHolder).into(this);
    }

    public void loadImage(String url, int error, int placeHolder,
                          ImageCallbacks.DrawableCallback drawableCallback) {
        // The placeholder shows while the image loads and the error image shows on failure.
        // GlideImageListener forwards the loaded drawable to drawableCallback and leaves display
        // to Glide.
        Glide.with(getContext()).load(ServerUrl.rewrite(url)).placeholder(placeHolder)
                .error(error).listener(new GlideImageListener(this, drawableCallback)).into(this);
    }

    @Override
    public void setImageResource(int resId) {
        // Overrides the framework setter so local resources also go through Glide, and a new load
        // replaces any earlier request on this view.
        Glide.with(getContext()).load(Integer.valueOf(resId)).into(this);
    }

    public void setImageUri(Uri uri) {
        Glide.with(getContext()).load(uri).into(this);
    }

    public void loadUri(Uri uri, int width, int height) {
        // 非正数的尺寸表示使用原始尺寸
        if (width <= 0) {
            // Integer.MIN_VALUE is Glide's original-size value. For example, width 0 and height
            // 300 pass MIN_VALUE and 300 to override.
            width = Integer.MIN_VALUE;
        }
        if (height <= 0) {
            height = Integer.MIN_VALUE;
        }
        Glide.with(getContext()).load(uri).override(width, height).into(this);
    }

}
