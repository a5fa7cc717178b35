/*
 * Used by InputValidator.bindClearButton: a click hides the clear control and empties the field.
 * ClearVisibilityWatcher then keeps the control hidden while the text stays empty.
 */
package com.baidu.tryplaybox.account.utils;

import android.view.View;
import android.widget.EditText;

final class ClearViewOnClickListener implements View.OnClickListener {
    final View targetView;
    final EditText editText;

    ClearViewOnClickListener(View targetView, EditText editText) {
        this.targetView = targetView;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        targetView.setVisibility(View.GONE);
        editText.setText("");
    }
}
