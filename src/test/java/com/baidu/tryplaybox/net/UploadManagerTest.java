/*
 * Runs UploadManager.doUpload against the rule's local API server and checks what the listener
 * receives and what the server got. The first test registers a handler at test/upload that needs
 * login, captures the Call and replies with the number of files. The second test serves a non-JSON
 * page under maint. In Listener, ret stays -1 until a callback arrives, so idleUntil can wait on
 * it.
 */
package com.baidu.tryplaybox.net;

import android.content.Context;

import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.Call;
import apiserver.Reply;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * A multipart upload through UploadManager to the local API server, at an endpoint this test
 * registers to see what arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadManagerTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Records the file size and the result; onError is marked by ret -2, apart from unset (-1) and
     * any server code.
     */
    static class Listener implements UploadManager.UploadListener {
        long fileSize = -1;
        int ret = -1;
        String body;

        @Override
        public void onError(int code) {
            // The error code passed in is discarded; only the fact that onError ran is recorded.
            ret = -2;
        }

        @Override
        public void onResult(int errorCode, String msg, String body) {
            this.ret = errorCode;
            this.body = body;
        }

        @Override
        public void onFileSize(long fileSize) {
            this.fileSize = fileSize;
        }
    }

    @Test
    public void uploadReachesServerWithFieldsFilesAndToken() throws Exception {
        // A one-element array lets the lambda hand the captured Call back, since a local it
        // captures must be effectively final.
        final Call[] received = new Call[1];
        // Login.REQUIRED means the upload must carry the account token set below; call.user having
        // id 1 confirms that it did.
        api.server().on("test/upload", ApiServer.Login.REQUIRED, call -> {
            received[0] = call;
            return Reply.ok("收到" + call.files().size());
        });
        AccountToken token = new AccountToken();
        token.setUid(1);
        token.setLoginToken("5f2b6c1d9e8a4b7c");
        AccountManager.getInstance().setAccountToken(token);
        // The bytes mix a high byte, a zero, CR LF and two dashes, so they must pass through the
        // multipart body untouched; they are compared byte for byte with what the server received.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3, '\r', '\n', '-', '-'};
        File file = new File(context.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        }
        Map<String, File> files = new HashMap<>();
        // The file part is named "12"; the server must see it under that same name, with file name
        // shot.png.
        files.put("12", file);
        Map<String, Object> params = new HashMap<>();
        params.put("uid", "1");
        params.put("task_id", "7");
        // The JSON value holds a space and a plus sign, which must both survive encoding, so the
        // server can parse the same text back.
        params.put("attr_list", new JSONObject("{\"11\":\"昵称 a+b\"}"));
        final Listener listener = new Listener();

        UploadManager.getInstance().doUpload(context, "http://server.example/api/v1_2/test/upload", files, params, listener);
        // Waits for either listener callback; the assertions rely on the request reaching the
        // handler registered above.
        ApiServerRule.idleUntil(() -> listener.ret != -1);

        // onFileSize must report the total file bytes, 12 here.
        assertEquals(image.length, listener.fileSize);
        assertEquals(0, listener.ret);
        assertEquals("收到1", listener.body);
        Call call = received[0];
        assertEquals(1, call.user.getInt("id"));
        assertEquals("1", call.param("uid"));
        assertEquals("7", call.param("task_id"));
        assertEquals("昵称 a+b", new JSONObject(call.param("attr_list")).getString("11"));
        assertEquals("shot.png", call.files().get("12").filename);
        assertArrayEquals(image, call.files().get("12").data);
    }

    @Test
    public void replyThatIsNotJsonReportsError() throws Exception {
        // Every name under maint returns an HTML page; a reply that is not JSON must end in
        // onError, leaving ret at -2.
        api.server().files("maint", name -> "<html>系统维护中</html>".getBytes(StandardCharsets.UTF_8));
        final Listener listener = new Listener();

        UploadManager.getInstance().doUpload(context, "http://server.example/maint/upload", new HashMap<>(),
                new HashMap<>(), listener);
        ApiServerRule.idleUntil(() -> listener.ret != -1);

        assertEquals(-2, listener.ret);
    }
}
