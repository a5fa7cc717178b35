/*
 * Shows the clear control while the watched field has text and hides it when the field is empty.
 * InputValidator.bindClearButton pairs it with ClearViewOnClickListener on the same field.
 */
package com.baidu.tryplaybox.account.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.baidu.tryplaybox.util.StringUtils;

final class ClearVisibilityWatcher implements TextWatcher {
    final View targetView;
    final EditText editText;

    ClearVisibilityWatcher(View targetView, EditText accountInput) {
        this.targetView = targetView;
        this.editText = accountInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The control may be null, since bindClearButton registers this watcher even without one;
        // in that case every change is ignored.
        if( targetView != null ){
            String str = editText.getText().toString();
            if(StringUtils.isEmpty(str)) {
                targetView.setVisibility(View.GONE);
            } else {
                targetView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
