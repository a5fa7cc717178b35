/*
 * Receives the account broadcast sent by AccountManager and fans it out to a static list of
 * AccountManager.AccountListener objects. The int extra under EXTRA_EVENT_CODE chooses the
 * callback: ACCOUNT_EVENT_LOGOUT calls onLogout, ACCOUNT_EVENT_UPDATE calls onUpdate and
 * ACCOUNT_EVENT_LOGIN calls onLogin. The last two pass the parcelled AccountToken. Listeners are
 * called in the order they were added.
 */
package com.baidu.tryplaybox.account.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.tryplaybox.account.entity.AccountToken;

import java.util.ArrayList;
import java.util.List;

public class Du91AccountMonitor extends BroadcastReceiver {

    // Static, since the system makes a new receiver for each broadcast.
    private static final List<AccountManager.AccountListener> listeners = new ArrayList<>();

    public static void addListener(AccountManager.AccountListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(AccountManager.AccountListener listener) {
        // Removes one matching entry per call, so a listener added twice must be removed twice.
        listeners.remove(listener);
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AccountManager.BROADCAST_ACCOUNT_EVENT.equals(intent.getAction())) {
            return;
        }
        // With no listener added the broadcast is dropped.
        if (listeners.size() <= 0) {
            return;
        }
        // A missing code reads as -1, which matches no branch, so the broadcast is ignored.
        int code = intent.getIntExtra(AccountManager.EXTRA_EVENT_CODE, -1);
        if (code == AccountManager.ACCOUNT_EVENT_LOGOUT) {
            for (int i=0; i<listeners.size(); i++) {
                listeners.get(i).onLogout();
            }
        } else if (code == AccountManager.ACCOUNT_EVENT_UPDATE) {
            // getParcelableExtra returns null when the extra is absent, and that null is passed on
            // to every listener.
            AccountToken token = intent.getParcelableExtra(AccountManager.EXTRA_ACCOUNT);
            for (int i=0; i<listeners.size(); i++) {
                listeners.get(i).onUpdate(token);
            }
        } else if (code == AccountManager.ACCOUNT_EVENT_LOGIN) {
            AccountToken token = intent.getParcelableExtra(AccountManager.EXTRA_ACCOUNT);
            for (int i=0; i<listeners.size(); i++) {
                listeners.get(i).onLogin(token);
            }
        }
    }

}
