/*
 * Checks the personal tab of the main screen against the shared API server. Every test starts
 * signed out. A signed-in test then sees the phone number and the money fetched from the server,
 * flips the Wi-Fi-only switch, and opens each personal screen. The signed-out test sees only the
 * login entry, and the last test shows that with an empty device identifier the account screens
 * are refused with a dialog. personalTab and text are package-visible helpers that MessageTest
 * also uses.
 */
package com.baidu.tryplaybox.personal;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.UserLoginActivity;
import com.baidu.tryplaybox.account.UserModifyPasswordActivity;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.common.WifiSetting;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal tab of the main screen: the signed-in user's phone and money from the server, the
 * Wi-Fi-only switch and the entries to the personal screens; a signed-out user is sent to login.
 * (The unread-message dot: MessageTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signOut() {
        // Logging out first keeps the login of an earlier test from leaking in, since the
        // signed-out test logs no one in.
        AccountManager.getInstance().logout();
        AppContext.setDeviceIdentifier("866000000000001");
    }

    /** Opens the main screen on the personal tab and returns the tab's view. */
    static View personalTab(MainActivity main) {
        // Clicks the toolbar button and then scans the attached fragments for a PersonalFragment;
        // if none is found, an AssertionError fails the caller.
        main.findViewById(R.id.toolbar_personal_btn).performClick();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no personal tab");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInTabShowsPhoneAndServerMoneyAndOpensScreens() throws Exception {
        // The stored figure is stale; the tab asks the server for the current one.
        api.login(context, 1).setMoney(7);
        // The money of 7 stored at login must be replaced by the server's 1250, which shows that
        // the tab refreshes instead of trusting the stored value.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = personalTab(main);

        // User 1 has an address, so the prompt to fill one in goes.
        ApiServerRule.idleUntil(() -> text(tab, R.id.remain).equals("余额：1250元")
                && tab.findViewById(R.id.personal_fill_address).getVisibility() == View.GONE);
        // The phone comes from user 1's account, shown with its label prefix.
        assertEquals("手机号：13800000001", text(tab, R.id.phone_number));

        CompoundButton wifi = tab.findViewById(R.id.wifi_switch);
        // The setting is read through a static call and its starting value is unknown, so the test
        // checks that a click inverts it rather than checking a fixed value.
        boolean wifiOnly = WifiSetting.isWifiOnly();
        wifi.performClick();
        assertEquals(!wifiOnly, WifiSetting.isWifiOnly());

        // rows and screens are parallel arrays: entry i of rows must open screens[i], so an added
        // entry needs its screen at the same index.
        int[] rows = {R.id.cash_log, R.id.money_detail, R.id.message, R.id.address, R.id.feedback,
            R.id.modify_password, R.id.more};
        Class<?>[] screens = {CashLogListActivity.class, MoneyDetailListActivity.class,
            MessageListActivity.class, AddressActivity.class, FeedbackActivity.class,
            UserModifyPasswordActivity.class, MoreSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tab.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void signedOutTabOffersLoginOnly() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = personalTab(main);

        assertEquals(View.VISIBLE, tab.findViewById(R.id.login_text).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.user_info_layout).getVisibility());
        // With no account the balance shows a question mark in place of a figure.
        assertEquals("余额：?元", text(tab, R.id.remain));
        // While signed out, an entry opens login instead of its own screen.
        tab.findViewById(R.id.cash_log).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountScreensNeedTheDevice() throws InterruptedException {
        api.login(context, 1);
        // Clearing the identifier after login makes the address entry refuse to open its screen.
        AppContext.setDeviceIdentifier("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = personalTab(main);

        tab.findViewById(R.id.address).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Only that some dialog appeared is checked, not its content.
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
