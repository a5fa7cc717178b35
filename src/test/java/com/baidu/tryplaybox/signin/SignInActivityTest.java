/*
 * Checks the sign-in screen for user 1, who has signed on the six days before today. Two copies of
 * the screen are opened through the home header shortcut before either signs. Signing on the first
 * adds today's sign money, and taking the seven-day bonus adds more. A later sign from the second
 * screen must then be refused by the server, leaving money and sign count unchanged. Each step
 * waits for the button text that marks its state, because the replies arrive asynchronously.
 */
package com.baidu.tryplaybox.signin;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.home.view.HomeHeadView;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    /** Opens the sign-in screen as the home shortcut does, after the login check. */
    private static SignInActivity open(Activity home) {
        // The header view is built on the plain home activity; when signed in, its sign shortcut
        // starts the sign-in screen, which is then built from the recorded Intent.
        new HomeHeadView(home).findViewById(R.id.home_sign_layout).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(SignInActivity.class, next).setup().get();
    }

    private static Button button(Activity a) {
        return a.findViewById(R.id.btn_operation);
    }

    private static boolean shows(Activity a, int text) {
        // Null when the screen has no operation button yet; otherwise the button is compared with
        // the given string resource.
        return button(a) != null && button(a).getText().toString().equals(a.getString(text));
    }

    /**
     * User 1 signed the six days up to yesterday: today's sign makes seven, earns the sign money
     * and offers the seven-day bonus; a second sign the same day (from another screen opened
     * before) is refused by the server.
     */
    @Test
    public void signTakeBonusThenSecondSignRefused() throws Exception {
        AppContext.setDeviceIdentifier("866000000000001");
        Activity home = Robolectric.setupActivity(Activity.class);
        api.login(home, 1);
        SignInActivity screen = open(home);
        // The second screen is opened before any sign, so it still offers signing after the first
        // screen has signed.
        SignInActivity other = open(home);
        ApiServerRule.idleUntil(() -> shows(screen, R.string.text_signin_dosignin)
                && shows(other, R.string.text_signin_dosignin));
        // Each screen loads on create and again on resume: both replies are handled first.
        ApiServerRule.settle();
        TextView count = screen.findViewById(R.id.tv_signnum);
        // Six days signed up to yesterday.
        assertEquals("6", count.getText().toString());

        button(screen).performClick();
        ApiServerRule.idleUntil(() -> shows(screen, R.string.text_signin_dobonus));
        // Today's sign makes seven days and turns the button into the bonus offer.
        assertEquals("7", count.getText().toString());
        // The sign money takes user 1 from 1250 to 1260.
        assertEquals(1260, AccountManager.getInstance().getAccountToken(screen).getMoney());

        button(screen).performClick();
        ApiServerRule.idleUntil(() -> shows(screen, R.string.text_signin_signined));
        // The seven-day bonus adds 50, giving 1310, and the server records the same total.
        assertEquals(1310, AccountManager.getInstance().getAccountToken(screen).getMoney());
        assertEquals(1310, api.server().state().table("user").get(1).getInt("money"));

        button(other).performClick();
        // String.valueOf avoids a null comparison before any toast has been shown.
        ApiServerRule.idleUntil(() -> "今天已经签到过了".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1310, api.server().state().table("user").get(1).getInt("money"));
        // The refused sign changes neither the money, still 1310, nor the count, still 7.
        assertEquals(7, api.server().state().table("user").get(1).getInt("sign_num"));
    }
}
