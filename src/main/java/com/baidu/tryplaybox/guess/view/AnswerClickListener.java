/*
 * Flips an AnswerView's selection only while the view is enabled, so answers stop responding once
 * AnswerView.showResult disables them.
 */
package com.baidu.tryplaybox.guess.view;

import android.view.View;

class AnswerClickListener implements View.OnClickListener {
    final AnswerView answerView;

    AnswerClickListener(AnswerView answerView) {
        this.answerView = answerView;
    }

    @Override
    public void onClick(View v) {
        if (answerView.isEnabled()) {
            answerView.toggle();
        }
    }
}
