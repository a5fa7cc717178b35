/*
 * Handler holding an AbsFragmentActivity; the no-argument super constructor binds it to the
 * creating thread's Looper.
 */
package com.baidu.tryplaybox.abs;

import android.os.Handler;
import android.os.Message;

class FragmentActivityHandler extends Handler {

    final AbsFragmentActivity activity;

    FragmentActivityHandler(AbsFragmentActivity act) {
        super();
        activity = act;
    }


    @Override
    public void handleMessage(Message msg) {

       
    }
}
