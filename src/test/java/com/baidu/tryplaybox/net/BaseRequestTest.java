/*
 * Sends real requests through BaseRequest.send to the rule's local API server and checks what
 * arrives at the callback. The callback reports a type (0 when a reply was read, 1 with no
 * network, 3 when the reply does not decode), the response code and the parsed body. The tests
 * also check the stored account state. Result keeps the last callback, and the send helper polls
 * with idleUntil until its type leaves -1. Before each test, setUp sets the device identifier and
 * clears the in-memory account token.
 */
package com.baidu.tryplaybox.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.SparseArray;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.request.AutoLoginRequest;
import com.baidu.tryplaybox.account.request.UserExistRequest;
import com.baidu.tryplaybox.account.response.LoginResponse;
import com.baidu.tryplaybox.account.response.UserExistResponse;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.AccountTokenStore;
import com.baidu.tryplaybox.testing.ApiServerRule;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Requests go through BaseRequest.send to the local API server; the tests check what reaches the
 * callback and the stored state.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    /** Device and login token of seeded user 1. */
    private static final String DEVICE = "866000000000001";
    /**
     * Must equal the login token the server holds for user 1, or the kept-token auto-login would
     * get an error code.
     */
    private static final String TOKEN = "5f2b6c1d9e8a4b7c";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * type starts at -1, which no callback uses, so the send helper can tell "no answer yet"; a
     * second callback would overwrite the first.
     */
    static class Result implements BaseRequest.ResponseCallback<Object> {
        int type = -1;
        BaseRequest.Response<Object> response;

        @Override
        public void onResult(int type, BaseRequest.Response<Object> response) {
            this.type = type;
            this.response = response;
        }
    }

    /**
     * Drops the flags that request.send returns; the no-network test calls send itself to see
     * them.
     */
    private Result send(BaseRequest request) throws Exception {
        final Result result = new Result();
        request.send(result);
        ApiServerRule.idleUntil(() -> result.type != -1);
        return result;
    }

    @Before
    public void setUp() {
        AppContext.setDeviceIdentifier(DEVICE);
        // Only the in-memory token is cleared here; whatever AccountTokenStore holds is left
        // alone.
        AccountManager.getInstance().setAccountToken(null);
    }

    @Test
    public void successDeliversParsedBody() throws Exception {
        Result result = send(UserExistRequest.create(context));

        // Type 0 means a reply was read and decoded; code 0 means the server accepted the request.
        assertEquals(0, result.type);
        assertEquals(0, result.response.code);
        UserExistResponse body = (UserExistResponse) result.response.body;
        assertEquals(1, body.uid);
        assertEquals("13800000001", body.phone);
        assertEquals(120, body.regVersion);
    }

    @Test
    public void errorRetShowsServerMessage() throws Exception {
        // A wrong token still gives type 0, because the transport worked, but code 601.
        // showErrorToast then shows the server's message rather than the load_failed fallback, and
        // returns true.
        Result result = send(AutoLoginRequest.create(context, 1, "not-the-token"));

        assertEquals(0, result.type);
        assertEquals(601, result.response.code);
        assertTrue(BaseRequest.showErrorToast(context, result.type, result.response, R.string.load_failed));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoLoginWithKeptTokenReturnsAccount() throws Exception {
        Result result = send(AutoLoginRequest.create(context, 1, TOKEN));

        assertEquals(0, result.response.code);
        LoginResponse body = (LoginResponse) result.response.body;
        assertEquals(1, body.uid);
        assertEquals(TOKEN, body.loginToken);
        assertEquals(1250, body.money);
    }

    @Test
    public void notLoggedInClearsStoredAccountWithoutToast() throws Exception {
        // The revoked token is put both in memory and in AccountTokenStore. Code 600 must clear
        // both, and showErrorToast still returns true while showing no toast at all.
        AccountToken token = new AccountToken();
        token.setUid(1);
        token.setLoginToken("revoked-token");
        AccountManager.getInstance().setAccountToken(token);
        AccountTokenStore.save(context, token);

        Result result = send(UserExistRequest.create(context));

        assertEquals(600, result.response.code);
        assertNull(AccountManager.getInstance().getAccountToken(context));
        assertNull(AccountTokenStore.load(context));
        assertTrue(BaseRequest.showErrorToast(context, result.type, result.response, R.string.load_failed));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void noNetworkReportsType1WithoutSending() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, send returns null flags and calls back with type 1. The
        // assertion follows without idling, so that callback happens inside send itself.
        shadowOf(cm).setActiveNetworkInfo(null);
        Result result = new Result();

        SparseArray<RequestFlag> flags = UserExistRequest.create(context).send(result);

        assertNull(flags);
        assertEquals(1, result.type);
    }

    @Test
    public void replyThatDoesNotDecodeReportsType3() throws Exception {
        // Port 0 picks a free port; this second server answers every path with an HTML page and
        // status 200, which must surface as type 3.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            byte[] page = "<html>系统维护中</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        other.start();
        // Points requests at the second server; the finally block restores the rule's address and
        // stops the server even when the assertion fails, so later tests reach the API server
        // again.
        System.setProperty("api.server", "http://127.0.0.1:" + other.getAddress().getPort());
        try {
            Result result = send(UserExistRequest.create(context));

            assertEquals(3, result.type);
        } finally {
            System.setProperty("api.server", api.server().base());
            other.stop(0);
        }
    }

    @Test
    public void staleSessionKeyIsRenewedAndRequestResent() throws Exception {
        // The first send establishes a session key, which is then replaced with a stale one. The
        // next request must be answered normally, with code 0 and user 1, after a key renewal that
        // leaves a different key in SessionHolder.
        send(UserExistRequest.create(context));
        SessionHolder.getInstance().setToken(0, "stale-key");

        Result result = send(UserExistRequest.create(context));

        assertEquals(0, result.response.code);
        assertEquals(1, ((UserExistResponse) result.response.body).uid);
        assertNotEquals("stale-key", SessionHolder.getInstance().getToken());
    }
}
