/*
 * Wraps a scroll of ImageSelector's scrollView field to its right end in a Runnable, so the scroll
 * can be queued instead of run at once.
 */
package com.baidu.tryplaybox.view;

import android.view.View;

/**
 * Scrolls ImageSelector's previews to the end, where the newest one and the add button are.
 */
class ScrollRunnable implements Runnable {

    final ImageSelector selector;

    ScrollRunnable(ImageSelector selector) {
        this.selector = selector;
    }

    @Override
    public void run() {
        selector.scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
