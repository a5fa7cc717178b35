/*
 * Checks the hand-off from registration to the main screen. A token for user 2, logged in through
 * the API server, is passed to UserRegisterActivity.saveTokenAndFinish, which must start
 * MainActivity. MainActivity is then built from that same intent. After 200 ms of main-looper
 * time, the latest popup window must be the award popup, and it must stay up until its btn_ok is
 * pressed.
 */
package com.baidu.tryplaybox.account;

import android.content.Intent;
import android.widget.PopupWindow;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterAwardPopupTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    /**
     * A registration that succeeds hands the new uid on and opens the main screen, which shows the
     * award popup to that user; btn_ok closes it.
     */
    @Test
    public void mainShowsTheAwardPopupAfterRegistering() throws Exception {
        // Sets the device to user 2's before logging in as user 2.
        AppContext.setDeviceIdentifier("866000000000002");
        AccountToken token = api.login(RuntimeEnvironment.getApplication(), 2);
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        // Called directly with a server-issued token, so the form and the registration request are
        // skipped.
        register.saveTokenAndFinish(token);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built from the started intent, not a fresh one, so the uid that saveTokenAndFinish
        // handed on reaches MainActivity.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // Lets posted main-looper work run so the popup can come up before it is looked for.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(popup.isShowing());
    }
}
