/*
 * After push registration, adds the current account's uid, as a string, as an alias of type
 * "shiwan" on MainActivity's pushAgent; any exception is printed and swallowed.
 */
package com.baidu.tryplaybox;

import com.baidu.tryplaybox.account.utils.AccountManager;
import com.umeng.message.IUmengRegisterCallback;

class PushRegisterCallback implements IUmengRegisterCallback {
    final MainActivity activity;

    PushRegisterCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegistered(String deviceToken) {
        try {
            AccountManager am = AccountManager.getInstance();
            final String uid = String.valueOf(am.getUid(activity));
            activity.pushAgent.addAlias(uid, "shiwan");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
