/*
 * Closes the given ResultDialog when the view it is attached to is clicked.
 */
package com.baidu.tryplaybox.guess.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ResultDialog dialog;

    DismissClickListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
