/*
 * Click listener that closes the TipDialog it was built with; TipDialog uses it as the confirm
 * button's default action.
 */
package com.baidu.tryplaybox.view.dialog;

import android.view.View;

/**
 * 对话框点击关闭的监听事件
 *
 */
class DismissListener implements View.OnClickListener {
    final TipDialog dialog;

    DismissListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
