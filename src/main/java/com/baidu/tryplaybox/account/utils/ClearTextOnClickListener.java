package com.baidu.tryplaybox.account.utils;

import android.view.View;
import android.widget.EditText;

/**
 * Hides the clear control and empties the field. setText("") also fires PasswordFormatWatcher,
 * which keeps the control hidden.
 */
final class ClearTextOnClickListener implements View.OnClickListener {
    final View targetView;
    final EditText editText;

    ClearTextOnClickListener(View targetView, EditText editText) {
        this.targetView = targetView;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        targetView.setVisibility(View.GONE);
        editText.setText("");
    }
}
