package com.baidu.tryplaybox.lib.imageview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.e_2;

/**
 * Every image setter here hands its source to e_2.b(getContext()) rather than setting a drawable
 * directly.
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
        e_2.b(getContext()).a(url).a(this);
    }

    public void loadImage(String url, int placeHolder) {
        e_2.b(getContext()).a(url)
                .a(placeHolder).a(this);
    }

    /**
     * drawableCallback may be null; the listener checks before calling it.
     */
    public void loadImage(String url, int error, int placeHolder,
                          ImageCallbacks.DrawableCallback drawableCallback) {
        e_2.b(getContext()).a(url).a(placeHolder)
                .b(error).a(new GlideImageListener(this, drawableCallback)).a(this);
    }

    /**
     * Overriding the platform setter sends resource ids down the same path as URLs.
     */
    @Override
    public void setImageResource(int resId) {
        e_2.b(getContext()).a(Integer.valueOf(resId)).a(this);
    }

    public void setImageUri(Uri uri) {
        e_2.b(getContext()).a(uri).a(this);
    }

    /**
     * For example, width 0 and height 300 are passed on as Integer.MIN_VALUE and 300.
     */
    public void loadUri(Uri uri, int width, int height) {
        // 非正数的尺寸表示使用原始尺寸
        if (width <= 0) {
            width = Integer.MIN_VALUE;
        }
        if (height <= 0) {
            height = Integer.MIN_VALUE;
        }
        e_2.b(getContext()).a(uri).a(width, height).a(this);
    }

}
