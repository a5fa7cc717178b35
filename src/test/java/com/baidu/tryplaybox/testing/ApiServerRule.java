/*
 * Starts a fresh API server before a test class's tests and stops it after them, and gives
 * Robolectric tests helpers for replies that come back over real HTTP. before() and after() call
 * ApiServer's static start and stop, which also set and clear the api.server property. login
 * copies a user row of the running server onto the device, so it needs before() to have run.
 * idleUntil and settle poll the main looper, sleeping 10 ms between rounds so the HTTP threads can
 * post replies.
 */
package com.baidu.tryplaybox.testing;

import android.content.Context;
import android.os.Looper;

import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.AccountTokenStore;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;

import apiserver.ApiServer;
import apiserver.Record;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the local API server for a test class and points api.server at it:
 * {@code @ClassRule public static ApiServerRule api = new ApiServerRule();}. Each class gets a
 * server seeded afresh from stubs/apiserver/seed.properties.
 */
public class ApiServerRule extends ExternalResource {
    private ApiServer server;

    @Override
    protected void before() throws Throwable {
        ApiServer.start();
        // start returns only the base URL, so the instance is read back from ApiServer's static
        // field.
        server = ApiServer.running();
    }

    @Override
    protected void after() {
        ApiServer.stop();
    }

    public ApiServer server() {
        return server;
    }

    /**
     * Signs the server's user uid in on this device, as a finished login leaves it: the account in
     * AccountManager and in AccountTokenStore. Replies to earlier screens are handled first, so
     * that a late "please log in" (ret 600) clears nothing after this.
     */
    public AccountToken login(Context context, int uid) throws InterruptedException {
        settle();
        // The uid must name a row of the seeded user table.
        Record user = server.state().table("user").get(uid);
        AccountToken token = new AccountToken();
        token.setUid(uid);
        // The server finds the caller by this same token field, so requests sent with it pass the
        // login check until a login, registration or password change hands the user a new one.
        token.setLoginToken(user.get("token"));
        token.setAvator(user.get("avator"));
        token.setPhone(user.get("phone"));
        token.setMoney(user.getInt("money"));
        token.setTodayMoney(user.getInt("today_money"));
        token.setMoneyTotal(user.getInt("money_total"));
        AccountManager.getInstance().setAccountToken(token);
        AccountTokenStore.save(context, token);
        return token;
    }

    /**
     * Runs the main looper's tasks until done holds, as the app's replies arrive from the HTTP
     * threads; fails after ten seconds.
     */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after every pass, so a condition that already holds returns after one pass.
            if (done.call()) {
                return;
            }
            // Tested only after done, so a reply handled in the last pass still counts.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no reply within 10 s");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Runs the main looper's tasks until none has come for 300 ms, so that replies still on their
     * way (a screen that loads twice, the other loads of a resumed screen, the loads of an earlier
     * test's screens) are handled before going on.
     */
    public static void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        // quietSince moves on whenever tasks ran, so the wait ends only after 300 quiet ms: tasks
        // at 0 and 200 ms make it return near 500 ms.
        while (System.currentTimeMillis() - quietSince < 300) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
    }
}
