/*
 * Covers the more-settings screen and the bind-phone flow against the shared API server. The first
 * test walks the settings entries in order: an update check answered by a toast, the FAQ page
 * opened in a real WebViewActivity, the about page, and finally logout, which clears the stored
 * account and sends the user to login. The second test starts the bind-phone guard through
 * ResultHelperProvider and follows the Intents it records into the assist and bind screens by
 * hand. It reads the verification code straight from the server's user table and feeds the bind
 * screen's result back to the assist screen, so the guard's callback fires.
 */
package com.baidu.tryplaybox.personal;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.UserLoginActivity;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.AccountTokenStore;
import com.baidu.tryplaybox.common.WebViewActivity;
import com.baidu.tryplaybox.personal.result.ActivityResultHelper;
import com.baidu.tryplaybox.personal.result.ResultHelperProvider;
import com.baidu.tryplaybox.task.TaskScreens;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.Record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * More settings: the update check, the FAQ page, the about page and logout; and binding a phone through the
 * assist screen that the exchange's bind-phone guard opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void device() {
        AppContext.setDeviceIdentifier("866000000000001");
    }

    @Test
    public void updateCheckFaqAndLogout() throws Exception {
        // Logout comes last in this test because it ends the session that the earlier steps rely
        // on.
        api.login(context, 1);
        MoreSettingActivity screen = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();

        screen.findViewById(R.id.version_update).performClick();
        // The server reports no newer version, so the screen answers with a toast instead of a
        // dialog.
        ApiServerRule.idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        screen.findViewById(R.id.faq).performClick();
        Intent faq = shadowOf(screen).getNextStartedActivity();
        // The FAQ Intent is built into a real activity so that the URL its WebView loaded can be
        // read from the shadow; only the prefix is checked, leaving any query after it open.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, faq).setup().get();
        WebView web = page.findViewById(R.id.act_webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://app.example/api//v1/other/questionWeb"));

        assertEquals("关于我们", ((TextView) screen.findViewById(R.id.about_us)).getText().toString());
        screen.findViewById(R.id.about_us).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertNotNull(TaskScreens.withText(about.getWindow().getDecorView(), "关于我们"));
        // The about screen shows the app version read from the build.
        assertEquals("版本：1.2.0", ((TextView) about.findViewById(R.id.name_and_version)).getText().toString());

        screen.findViewById(R.id.logout).performClick();
        // Logout asks for confirmation first; only the yes button clears the account token, opens
        // login and finishes this screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertFalse(AccountManager.getInstance().isLoggedIn(context));
        assertNull(AccountTokenStore.load(context));
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bindingAPhoneReportsSuccessToTheGuard() throws Exception {
        api.login(context, 2);
        // A one-element array lets the anonymous callback record success from a local that must be
        // effectively final.
        final boolean[] bound = new boolean[1];
        // The guard is launched from the application context, so the assist screen's Intent is
        // read from the application's shadow, not from an activity's.
        ResultHelperProvider.getInstance().createHelper(context).launch(context, new ActivityResultHelper.ResultCallback() {
            @Override
            public void onSuccess() {
                bound[0] = true;
            }

            @Override
            public void onFailure() {
            }
        });
        Intent assistIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BindPhoneAssistActivity assist = Robolectric.buildActivity(BindPhoneAssistActivity.class, assistIntent)
                .setup().get();
        // The assist screen starts the bind screen for a result; the recorded request holds its
        // Intent.
        Intent bindIntent = shadowOf(assist).getNextStartedActivityForResult().intent;
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, bindIntent).setup().get();

        ((EditText) bind.findViewById(R.id.phone)).setText("13800000002");
        // Requesting a code makes the server store bind_code on user 2, which the test reads from
        // the table in place of a message to the phone.
        bind.findViewById(R.id.obtion).performClick();
        Record user = api.server().state().table("user").get(2);
        ApiServerRule.idleUntil(() -> !user.get("bind_code").isEmpty());
        ((EditText) bind.findViewById(R.id.validate)).setText(user.get("bind_code"));
        bind.findViewById(R.id.commit).performClick();
        // Commit succeeds asynchronously and then finishes the bind screen, so finishing marks the
        // end of the binding.
        ApiServerRule.idleUntil(bind::isFinishing);

        assertEquals("13800000002", user.get("phone"));
        // The new phone is written both on the server and in the local account.
        assertEquals("13800000002", AccountManager.getInstance().getPhone(context));
        // Robolectric does not pass results between activities built separately, so the bind
        // screen's result code and data are handed to the assist screen here, which then calls
        // onSuccess.
        shadowOf(assist).receiveResult(bindIntent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertTrue(bound[0]);
    }
}
