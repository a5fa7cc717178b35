/*
 * Watches one EditText to drive two things. The optional clear control is shown only while the
 * field has text. The optional button is enabled, with the matching background resource, only when
 * this field and every field in editTexts are non-empty. InputValidator.bindButtonEnabler creates
 * this watcher and registers it on the field.
 */
package com.baidu.tryplaybox.account.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.tryplaybox.util.StringUtils;

final class ButtonEnableWatcher implements TextWatcher {
    /**
     * The watched field; its current text is read directly instead of from the callback's
     * arguments.
     */
    final EditText editText;
    final View targetView;
    final Button button;
    final EditText[] editTexts;
    final int bgDrawableEnabled;
    final int bgDrawableStart;

    ButtonEnableWatcher(EditText editText, View clearView, Button button,
            EditText[] editTexts, int bgDrawableEnabled, int bgDrawableStart) {
        this.editText = editText;
        this.targetView = clearView;
        this.button = button;
        // Other fields that must also be filled. When this is null or empty, only editText decides
        // the button state.
        this.editTexts = editTexts;
        this.bgDrawableEnabled = bgDrawableEnabled;
        this.bgDrawableStart = bgDrawableStart;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = editText.getText().toString();
        if (targetView != null) {
            if (StringUtils.isEmpty(text)) {
                targetView.setVisibility(View.GONE);
            } else {
                targetView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any exception from a view call is caught and printed, so it does not propagate out of
        // the text callback.
        try {
            if (button != null) {
                String text = editText.getText().toString();

                // Example: with editTexts holding a phone field "12345" and an empty password
                // field, the loop stops at the password, allFilled is false, and the button is
                // disabled with bgDrawableStart.
                if (editTexts != null && editTexts.length > 0) {
                    boolean allFilled = true;
                    for (EditText et : editTexts) {
                        String value = et.getText().toString();
                        if (StringUtils.isEmpty(value)) {
                            allFilled = false;
                            break;
                        }
                    }
                    // The watched field must also be non-empty, since it need not be among
                    // editTexts.
                    if (allFilled && !StringUtils.isEmpty(text)) {
                        allFilled = true;
                    } else {
                        allFilled = false;
                    }
                    if (allFilled) {
                        button.setEnabled(true);
                        button.setBackgroundResource(bgDrawableEnabled);
                    } else {
                        button.setEnabled(false);
                        button.setBackgroundResource(bgDrawableStart);
                    }
                } else {

                    if (StringUtils.isEmpty(text)) {
                        button.setEnabled(false);
                        button.setBackgroundResource(bgDrawableStart);
                    } else {
                        button.setEnabled(true);
                        button.setBackgroundResource(bgDrawableEnabled);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
