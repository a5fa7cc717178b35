/*
 * TextWatcher for a password field. Each edit strips the characters InputValidator removes, and
 * toggles an optional clear view depending on whether any text remains.
 */
package com.baidu.tryplaybox.account.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.baidu.tryplaybox.util.StringUtils;

/**
 * Keeps the field to ASCII letters and digits, and shows the clear control only while it has text.
 */
final class PasswordFormatWatcher implements TextWatcher {
    final EditText editText;
    final View targetView;

    PasswordFormatWatcher(EditText passwordInput, View clearView) {
        this.editText = passwordInput;
        this.targetView = clearView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field instead of s, so the check always covers the full text after the
        // edit.
        String str = editText.getText().toString();
        String stripped = InputValidator.stripInvalidChars(str);
        // setText re-enters onTextChanged. The second pass finds nothing to strip, so the
        // recursion stops after one round.
        if (!str.equals(stripped)) {
            editText.setText(stripped);
            // Moves the cursor to the end, because setText would otherwise leave it at the start.
            editText.setSelection(stripped.length());
        }
        // targetView may be null when the field has no clear control; then only the stripping
        // applies.
        if(targetView != null){
            // Tests the stripped text, so a field that is empty after stripping hides the control.
            if(StringUtils.isEmpty(stripped)) {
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
