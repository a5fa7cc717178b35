/*
 * Keeps the current account in memory as a process-wide singleton and broadcasts changes to it.
 * updateAccount stores the token and then sends an in-package broadcast, which Du91AccountMonitor
 * relays to its listeners. The constants at the end define that broadcast's action, event codes
 * and extras. Nothing here persists the token.
 */
package com.baidu.tryplaybox.account.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.tryplaybox.account.entity.AccountToken;

public class AccountManager {
    private AccountToken accountToken;

    /**
     * The holder class is initialized on the first getInstance call, so creation is lazy and, by
     * JVM class-initialization rules, happens once even across threads.
     */
    private static class SingletonHolder {
        static AccountManager instance = new AccountManager();
    }

    public static AccountManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns 0 when no token is set, the same value AccountTokenStore.load treats as no account.
     */
    public int getUid(Context context) {
        if (accountToken != null) {
            return accountToken.getUid();
        } else {
            return 0;
        }
    }

    /**
     * The bound phone number; "" when no account is set.
     */
    public String getPhone(Context context) {
        if (accountToken != null) {
            return accountToken.getPhone();
        } else {
            return "";
        }
    }

    public void setAccountToken(AccountToken accountToken) {
        this.accountToken = accountToken;
    }

    public AccountToken getAccountToken(Context context) {
        if (accountToken != null) {
            return accountToken;
        }
        return null;
    }

    /**
     * Requires a token with a non-empty login token; a token that carries only a uid counts as
     * logged out.
     */
    public boolean isLoggedIn(Context context) {
        if (accountToken != null && !TextUtils.isEmpty(accountToken.getLoginToken())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears the in-memory token only. No broadcast is sent and stored preferences are untouched.
     */
    public void logout() {
        accountToken = null;
    }

    private void broadcastAccountUpdate(Context context, AccountToken token) {
        Intent intent = new Intent(BROADCAST_ACCOUNT_EVENT);
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EVENT_CODE, ACCOUNT_EVENT_UPDATE);
        intent.putExtra(EXTRA_ACCOUNT, token);
        context.sendBroadcast(intent);
    }

    /**
     * The field is set before the broadcast, so a listener that calls getAccountToken from
     * onUpdate sees the new token.
     */
    public void updateAccount(Context context, AccountToken token) {
        setAccountToken(token);

        broadcastAccountUpdate(context, token);
    }

    /**
     * Each call returns a fresh LoginAssist, but its request codes and pending listeners are
     * static and shared.
     */
    public LoginAssist getLoginAssist(Context context) {

        return new LoginAssist();
    }

    public interface AccountListener {
        void onLogin(AccountToken token);

        void onLogout();
        
        void onUpdate(AccountToken token);
    }

    public static final String BROADCAST_ACCOUNT_EVENT = "com.baidu.tryplaybox.intent.account";
    
    public static final int ACCOUNT_EVENT_LOGOUT = 1;
    public static final int ACCOUNT_EVENT_UPDATE = 2;
    public static final int ACCOUNT_EVENT_LOGIN = 3;

    public static final String EXTRA_EVENT_CODE = "code";
    public static final String EXTRA_ACCOUNT = "extra_account";
}
