// Stand-in (obfuscated name) for the load target of the image loader com.bumptech.glide: it
// carries the real Glide 3.7.0 target that a listener (f.d) is told about.
package com.bumptech.glide.f.b;

import com.bumptech.glide.request.target.Target;

public class j<R> {
    private final Target<?> target;

    public j(Target<?> target) {
        this.target = target;
    }

    public Target<?> target() {
        return target;
    }
}
