// Stand-in (obfuscated name) for the request listener of the image loader com.bumptech.glide;
// e_2 hands it on to the real Glide 3.7.0 (com.github.bumptech.glide:glide) as its RequestListener.
package com.bumptech.glide.f;

import com.bumptech.glide.f.b.j;

public interface d<T, R> {
    /** The load of model failed; true when the listener has dealt with it. */
    boolean a(Exception e, T model, j<R> target, boolean isFirstResource);

    /** The image of model is ready; true when the listener has set it itself. */
    boolean a(R resource, T model, j<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
