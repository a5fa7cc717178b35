/*
 * Handler holding an AbsActivity; the no-argument super constructor binds it to the creating
 * thread's Looper.
 */
package com.baidu.tryplaybox.abs;

import android.os.Handler;
import android.os.Message;

class ActivityHandler extends Handler {

    final AbsActivity activity;

    ActivityHandler(AbsActivity act) {
        super();
        activity = act;
    }


    @Override
    public void handleMessage(Message msg) {
      
    }
}
