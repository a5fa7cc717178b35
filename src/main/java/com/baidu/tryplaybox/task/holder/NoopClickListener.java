/*
 * A click listener that ignores every click; it keeps a TaskButtonHolder reference but never uses
 * it.
 */
package com.baidu.tryplaybox.task.holder;

import android.view.View;

class NoopClickListener implements View.OnClickListener {

    final TaskButtonHolder owner;

    NoopClickListener(TaskButtonHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // DO NOTHING
    }
}
