/*
 * Makes a field of InputEditView read-only to keys. It reports a null input type, so no text is
 * accepted from a keyboard, and it consumes every key except back.
 */
package com.baidu.tryplaybox.view;

import android.text.Editable;
import android.text.InputType;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener of a select field of InputEditView: nothing can be typed into it. Only the back
 * key is left to the system.
 */
class SelectKeyListener implements KeyListener {

    final InputEditView view;

    SelectKeyListener(InputEditView view) {
        this.view = view;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public boolean onKeyDown(View v, Editable text, int keyCode, KeyEvent event) {
        // Returning true consumes the key so it changes nothing; back returns false so the system
        // still handles it.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public boolean onKeyUp(View v, Editable text, int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public boolean onKeyOther(View v, Editable text, KeyEvent event) {
        // Multi-character and other key events are always consumed.
        return true;
    }

    @Override
    public void clearMetaKeyState(View v, Editable content, int states) {
    }
}
