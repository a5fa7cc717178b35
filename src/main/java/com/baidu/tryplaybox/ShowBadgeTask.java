/*
 * Polls MainActivity until its missionButton is visible, then calls showBadge. The activity's
 * badgeShown flag is the only thing that stops the polling.
 */
package com.baidu.tryplaybox;

import android.view.View;

/**
 * Shows the badge once missionButton is visible, polling every 100 ms through showBadgeTask
 * until then.
 */
class ShowBadgeTask implements Runnable {
    final MainActivity activity;

    ShowBadgeTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Does nothing once the badge has been shown.
        if (!this.activity.badgeShown) {
            if (this.activity.missionButton.getVisibility() == View.VISIBLE) {
                this.activity.showBadge();
            } else {
                // Wait until the button becomes visible
                this.activity.postDelayed(this.activity.showBadgeTask, 100L);
            }
        }
    }
}
