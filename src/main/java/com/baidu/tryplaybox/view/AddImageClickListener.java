/*
 * Connects ImageSelector's add button to SelectPicDialog. A tap opens the dialog with this object
 * as its listener, and the option the user picks is passed on to the selector's captureImage or
 * pickImage.
 */
package com.baidu.tryplaybox.view;

import android.view.View;

import com.baidu.tryplaybox.view.dialog.SelectPicDialog;

/**
 * The add button of ImageSelector: offers the camera or the gallery.
 */
class AddImageClickListener implements View.OnClickListener, SelectPicDialog.PicSelectListener {

    final ImageSelector selector;

    AddImageClickListener(ImageSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        SelectPicDialog dialog = new SelectPicDialog(selector.getContext());
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void onTakePhoto() {
        selector.captureImage();
    }

    @Override
    public void onSelectFromGallery() {
        selector.pickImage();
    }

    /**
     * Cancelling needs no action; the selector stays as it was.
     */
    @Override
    public void onCancel() {
    }
}
