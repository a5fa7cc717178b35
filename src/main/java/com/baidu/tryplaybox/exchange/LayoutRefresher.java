/*
 * Runnable that makes the activity's content layout measure and lay out again, then redraw.
 */
package com.baidu.tryplaybox.exchange;

class LayoutRefresher implements Runnable {
    final ExchangeGiftInfoActivity activity;

    LayoutRefresher(ExchangeGiftInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.contentLayout.requestLayout();
        activity.contentLayout.invalidate();
    }
}
