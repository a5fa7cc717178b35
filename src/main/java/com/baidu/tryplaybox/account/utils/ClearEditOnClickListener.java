/*
 * On click, hides the target view and empties the field. setText("") also fires the field's text
 * watchers, so ButtonEnableWatcher then disables its button if it has one.
 */
package com.baidu.tryplaybox.account.utils;

import android.view.View;
import android.widget.EditText;

final class ClearEditOnClickListener implements View.OnClickListener {
    final View targetView;
    final EditText editText;

    ClearEditOnClickListener(View targetView, EditText editText) {
        this.targetView = targetView;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        targetView.setVisibility(View.GONE);
        editText.setText("");
    }
}
