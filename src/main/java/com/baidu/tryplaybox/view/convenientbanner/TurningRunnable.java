/*
 * Each time it runs, it advances the banner it was built with by one step through turnNext.
 */
package com.baidu.tryplaybox.view.convenientbanner;

/**
 * One auto-turn step of the banner.
 */
class TurningRunnable implements Runnable {

    final ConvenientBanner banner;

    TurningRunnable(ConvenientBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.turnNext();
    }
}
