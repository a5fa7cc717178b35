/*
 * Handles the no button of the optional-update dialog: it closes the dialog, deletes the stored
 * optional package and asks the server again through the owning ApkUpdater, using the shared
 * static context.
 */
package com.baidu.tryplaybox.download;

import android.view.View;

import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

import java.io.File;

class DeleteApkListener implements View.OnClickListener {
    final ApkUpdater owner;
    final ConfirmDialog dialog;
    final File file;

    DeleteApkListener(ApkUpdater owner, ConfirmDialog dialog, File file) {
        this.owner = owner;
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        try {
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

        owner.requestUpdate(ApkUpdater.context);
    }
}
