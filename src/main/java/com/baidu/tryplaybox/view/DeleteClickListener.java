/*
 * Passes a tap on a preview's delete mark to ImageSelector.removeImage, so one instance can serve
 * every preview.
 */
package com.baidu.tryplaybox.view;

import android.net.Uri;
import android.view.View;

/**
 * The delete mark of a preview in ImageSelector; the view's tag is the image's uri.
 */
class DeleteClickListener implements View.OnClickListener {

    final ImageSelector selector;

    DeleteClickListener(ImageSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the tag to hold a Uri.
        selector.removeImage((Uri) v.getTag());
    }
}
