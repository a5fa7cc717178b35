/*
 * Persists the login in the private "account_pref" preferences and restores it. save encrypts the
 * uid and avatar with AesCrypto and writes the login token unchanged; load reverses this, and
 * clear removes the same three keys. The key names must therefore stay identical in all three
 * methods.
 */
package com.baidu.tryplaybox.account.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.util.AesCrypto;
import com.baidu.tryplaybox.util.StringUtils;

public class AccountTokenStore {

    public static void save(Context context, AccountToken token) {
        SharedPreferences pref = context.getSharedPreferences("account_pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // The uid is stored as an encrypted decimal string; load decrypts it and parses it back
        // with Integer.parseInt.
        edit.putString("account_uid", AesCrypto.getInstance().encrypt(Integer.toString(token.getUid())));
        if (!StringUtils.isEmpty(token.getAvator())) {
            edit.putString("account_avator", AesCrypto.getInstance().encrypt(token.getAvator()));
        }else{
            edit.putString("account_avator", "");
        }
        // Stored without encryption, and load reads it back without decrypting, so the two sides
        // must change together.
        edit.putString("account_token", token.getLoginToken());
        // commit writes synchronously, so the data is stored when save returns.
        edit.commit();
    }

    public static AccountToken load(Context context) {
        SharedPreferences pref = context.getSharedPreferences("account_pref",
                Context.MODE_PRIVATE);
        int uid = 0;
        try {
            // A missing uid defaults to "0". A decrypt or parse failure leaves uid at 0.
            uid = Integer.parseInt(AesCrypto.getInstance().decrypt(pref.getString("account_uid", "0")));
        } catch (Exception e) {
            // an unreadable uid leaves the account logged out
        }
        String avatar = AesCrypto.getInstance().decrypt(pref.getString("account_avator", ""));
        String loginToken = pref.getString("account_token", "");
        AccountToken token = null;
        // Only a uid above 0 yields a token; otherwise load returns null. Phone and money are not
        // stored, so a loaded token has only a uid, an avatar and a login token.
        if (uid > 0) {
            token = new AccountToken();
            token.setAvator(avatar);
            token.setUid(uid);
            token.setLoginToken(loginToken);
        }
        return token;
    }

    public static void clear(Context context) {
        SharedPreferences pref = context.getSharedPreferences("account_pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.remove("account_uid");
        edit.remove("account_avator");
        edit.remove("account_token");
        edit.commit();
    }

}
