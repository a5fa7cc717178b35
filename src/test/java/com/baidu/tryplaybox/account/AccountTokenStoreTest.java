/*
 * Checks AccountTokenStore against a Robolectric application context. save writes the token into
 * the "account_pref" preferences in a form that contains neither the plain uid nor the avatar
 * host, load reads every field back, and clear removes it so that load returns null. The second
 * test writes the preferences directly, without save, and expects load to return no token.
 */
package com.baidu.tryplaybox.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.utils.AccountTokenStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AccountTokenStoreTest {

    @Test
    public void savesEncryptedLoadsAndClears() {
        Context context = RuntimeEnvironment.getApplication();
        AccountToken token = new AccountToken();
        token.setUid(1234);
        token.setAvator("http://img.example/a.png");
        token.setLoginToken("5f2b6c1d9e8a4b7c");
        AccountTokenStore.save(context, token);

        // The raw preference strings are read so the test checks the stored form, not the decoded
        // one.
        SharedPreferences pref = context.getSharedPreferences("account_pref", Context.MODE_PRIVATE);
        assertFalse(pref.getString("account_uid", "").contains("1234"));
        assertFalse(pref.getString("account_avator", "").contains("img.example"));

        AccountToken loaded = AccountTokenStore.load(context);
        assertEquals(1234, loaded.getUid());
        assertEquals("http://img.example/a.png", loaded.getAvator());
        assertEquals("5f2b6c1d9e8a4b7c", loaded.getLoginToken());

        AccountTokenStore.clear(context);
        assertNull(AccountTokenStore.load(context));
    }

    /** A stored uid that does not decrypt to a number leaves the account logged out. */
    @Test
    public void unreadableUidLoadsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // save would have encrypted "1234"; stored plain, it cannot be decrypted to a number, so
        // load must return null even though a token key is present.
        context.getSharedPreferences("account_pref", Context.MODE_PRIVATE).edit()
                .putString("account_uid", "1234").putString("account_token", "t").commit();
        assertNull(AccountTokenStore.load(context));
    }
}
