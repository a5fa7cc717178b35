// Stand-in (obfuscated names) for the entry point of the image loader com.bumptech.glide. It hands
// on to the real Glide 3.7.0 (com.github.bumptech.glide:glide, a dependency of app/pom.xml), which
// runs under Robolectric. With the system property api.server set, URL images are fetched from
// that server (apiserver.ServerUrl), like every other request.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import apiserver.ServerUrl;

import com.bumptech.glide.f.b.j;
import com.bumptech.glide.f.d;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class e_2 {
    private final RequestManager manager;

    private e_2(RequestManager manager) {
        this.manager = manager;
    }

    /** The loader for a context (Glide.with). */
    public static e_2 b(Context context) {
        return new e_2(Glide.with(context));
    }

    /** A load of an image URL; the listener is told the URL as given. */
    public Load<String> a(final String url) {
        return new Load<String>(manager.load(ServerUrl.rewrite(url)), url);
    }

    /** A load of a drawable resource. */
    public Load<Integer> a(Integer resId) {
        return new Load<Integer>(manager.load(resId), resId);
    }

    /** A load of a content or file Uri. */
    public Load<Uri> a(Uri uri) {
        return new Load<Uri>(manager.load(uri), uri);
    }

    /** One load being set up; a(ImageView) starts it. */
    public static class Load<T> {
        private DrawableRequestBuilder<?> builder;
        private final T model;

        Load(DrawableRequestBuilder<?> builder, T model) {
            this.builder = builder;
            this.model = model;
        }

        /** The drawable shown while loading. */
        public Load<T> a(int placeholderId) {
            builder = builder.placeholder(placeholderId);
            return this;
        }

        /** The drawable shown when the load fails. */
        public Load<T> b(int errorId) {
            builder = builder.error(errorId);
            return this;
        }

        /** The size to load at; Integer.MIN_VALUE for the image's own size. */
        public Load<T> a(int width, int height) {
            builder = builder.override(width, height);
            return this;
        }

        public Load<T> a(final d<T, com.bumptech.glide.load.resource.a.b> listener) {
            builder = builder.listener(new RequestListener<Object, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, Object glideModel, Target<GlideDrawable> target,
                                           boolean isFirstResource) {
                    return listener.a(e, model, new j<com.bumptech.glide.load.resource.a.b>(target), isFirstResource);
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, Object glideModel, Target<GlideDrawable> target,
                                               boolean isFromMemoryCache, boolean isFirstResource) {
                    return listener.a(new com.bumptech.glide.load.resource.a.b(resource), model,
                            new j<com.bumptech.glide.load.resource.a.b>(target), isFromMemoryCache, isFirstResource);
                }
            });
            return this;
        }

        /** Starts the load into view. */
        public void a(ImageView view) {
            builder.into(view);
        }
    }
}
