/*
 * Handler holding an AbsFragment; the no-argument super constructor binds it to the creating
 * thread's Looper.
 */
package com.baidu.tryplaybox.abs;

import android.os.Handler;
import android.os.Message;

class FragmentHandler extends Handler {

    final AbsFragment fragment;

    FragmentHandler(AbsFragment frag) {
        super();
        fragment = frag;
    }


    @Override
    public void handleMessage(Message msg) {

       
    }
}
