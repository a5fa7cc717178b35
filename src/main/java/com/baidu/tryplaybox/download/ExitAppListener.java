/*
 * Click handler that ends the process through System.exit with status 0, without finishing any
 * activity first.
 */
package com.baidu.tryplaybox.download;

import android.view.View;

/**
 * Yes of the tip shown after a forced update failed to download: the app cannot go on without
 * the update, so the process ends, as the forced-update dialog's exit button does.
 */
class ExitAppListener implements View.OnClickListener {
    final ApkUpdater owner;

    ExitAppListener(ApkUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        System.exit(0);
    }
}
