/*
 * Shared click handler for the three picture-source rows. It maps the clicked row's id to the
 * matching PicSelectListener callback, if one is set, and then dismisses the dialog.
 */
package com.baidu.tryplaybox.view.dialog;

import android.view.View;

import com.baidu.tryplaybox.R;

/**
 * 选择图片对话框中各按钮的点击监听，点击后关闭对话框
 *
 */
class SelectPicClickListener implements View.OnClickListener {
    final SelectPicDialog dialog;

    SelectPicClickListener(SelectPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_photo:
                if (dialog.listener != null) {
                    dialog.listener.onTakePhoto();
                }
                break;
            case R.id.select_from_gallery:
                if (dialog.listener != null) {
                    dialog.listener.onSelectFromGallery();
                }
                break;
            case R.id.cancel:
                if (dialog.listener != null) {
                    dialog.listener.onCancel();
                }
                break;
            default:
                break;
        }
        // Runs for every click, including unknown ids, so the dialog closes even when no listener
        // was set.
        dialog.dismiss();
    }

}
