/*
 * Drives the account make-up flow end to end against the local API server held by ApiServerRule.
 * routeFromLoading sets the device id and a charging battery, starts LoadingActivity and waits
 * until it starts a screen. It returns that intent so the test can build the make-up activity from
 * it. Each test then deals with the first-use guide, fills the form (phone, server-sent code and
 * password, or only a password) and submits. assertSignedInAndMainOpened checks that the server
 * row, AccountManager, AccountTokenStore and the next screen agree. signOut clears
 * AccountManager's shared token after every test so that one login does not carry into the next.
 */
package com.baidu.tryplaybox.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.tryplaybox.LoadingActivity;
import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.AccountTokenStore;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import apiserver.Record;
import apiserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The loading screen asks user/exist for the device's account and opens the make-up screen it
 * needs; the make-up completes the account on the local API server and signs it in.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeupInfoTest {
    /**
     * Applied once for the whole class; the two tests use different device ids and user rows (2
     * and 82).
     */
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void signOut() {
        AccountManager.getInstance().setAccountToken(null);
    }

    /** Starts the app's loading screen on a (battery-powered) device; returns the screen it opens. */
    private Intent routeFromLoading(String device, Class<? extends Activity> expected) throws Exception {
        // The ANDROID_ID decides which server account user/exist reports, and so which make-up
        // screen opens.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, device);
        // Sticky, so a receiver registered later by LoadingActivity still receives this charging
        // status as soon as it registers.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING));
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // A one-element array lets the lambda, which may capture only effectively final locals,
        // hand the started intent out.
        Intent[] next = new Intent[1];
        // Polled because LoadingActivity only routes once the server's reply has arrived.
        ApiServerRule.idleUntil(() -> {
            next[0] = shadowOf(app).getNextStartedActivity();
            return next[0] != null;
        });
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Lets the first-use guide come up; true when it showed. */
    private static boolean guideShown(Activity activity) {
        // Advances the main looper by 100 ms so a posted guide can appear before guidePopup is
        // read; it stays null when no guide was shown.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity instanceof UserMakeupInfoNoPhoneActivity
                ? ((UserMakeupInfoNoPhoneActivity) activity).guidePopup != null
                : ((UserMakeupInfoWithPhoneActivity) activity).guidePopup != null;
    }

    /** Waits for the code the server sent to the phone. */
    private static String sentCode(String phone) throws Exception {
        State state = api.server().state();
        Record[] code = new Record[1];
        ApiServerRule.idleUntil(() -> {
            // The state is also written while the server handles requests, so it is read under the
            // same lock.
            synchronized (state) {
                code[0] = state.table("code").find("phone", phone);
            }
            return code[0] != null;
        });
        // The code comes from the server's "code" table, where a user would instead receive it on
        // the phone.
        return code[0].get("code");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void submitAndWait(Activity activity) throws Exception {
        activity.findViewById(R.id.btn_do).performClick();
        // Waiting for isFinishing also covers the server round trip, so the checks that follow see
        // the updated row.
        ApiServerRule.idleUntil(activity::isFinishing);
    }

    private void assertSignedInAndMainOpened(Activity activity, Record user) {
        // The login token AccountManager holds must be the one the server stored for this user,
        // and the uid persisted by AccountTokenStore must be that user's id.
        assertEquals(user.get("token"), AccountManager.getInstance().getAccountToken(app).getLoginToken());
        assertEquals(user.getInt("id"), AccountTokenStore.load(app).getUid());
        // The make-up must write 120 into the user's reg_version.
        assertEquals(120, user.getInt("reg_version"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountWithoutPhoneMakesUpPhoneAndPassword() throws Exception {
        // Device 866000000000002 routes to the no-phone screen; its started intent carries what
        // that screen needs, so it is passed to buildActivity.
        Intent intent = routeFromLoading("866000000000002", UserMakeupInfoNoPhoneActivity.class);
        UserMakeupInfoNoPhoneActivity makeup = Robolectric.buildActivity(UserMakeupInfoNoPhoneActivity.class,
                intent).setup().get();
        assertTrue(guideShown(makeup));
        makeup.guidePopup.getContentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(makeup.guidePopup.isShowing());
        // The submit button is disabled while the phone, code and password fields are still empty.
        assertFalse(makeup.findViewById(R.id.btn_do).isEnabled());

        type(makeup, R.id.et_phone, "13900000011");
        makeup.findViewById(R.id.btn_getcode).performClick();
        // The Record is fetched before submit and checked afterwards, so it must be the live row
        // that the server updates.
        Record user = api.server().state().table("user").get(2);
        type(makeup, R.id.et_code, sentCode("13900000011"));
        type(makeup, R.id.et_pwd, "abc123");
        submitAndWait(makeup);

        assertEquals("13900000011", user.get("phone"));
        assertEquals("abc123", user.get("pwd"));
        assertSignedInAndMainOpened(makeup, user);
        // A second no-phone screen, built without an intent, must not show the guide again once it
        // has been dismissed.
        assertFalse("the guide shows once", guideShown(
                Robolectric.buildActivity(UserMakeupInfoNoPhoneActivity.class).setup().get()));
    }

    @Test
    public void accountWithOldPhoneSetsPassword() throws Exception {
        // Device 866000000000082 belongs to user 82, who already has a phone, so the with-phone
        // screen opens and shows that number.
        Intent intent = routeFromLoading("866000000000082", UserMakeupInfoWithPhoneActivity.class);
        UserMakeupInfoWithPhoneActivity makeup = Robolectric.buildActivity(UserMakeupInfoWithPhoneActivity.class,
                intent).setup().get();
        assertEquals("13800000082", ((TextView) makeup.findViewById(R.id.tv_phone)).getText().toString());
        assertTrue(guideShown(makeup));
        // Back while the guide is up closes only the guide, and the screen stays open.
        makeup.onBackPressed();
        assertFalse(makeup.guidePopup.isShowing());
        assertFalse(makeup.isFinishing());

        type(makeup, R.id.et_pwd, "abc123");
        submitAndWait(makeup);

        Record user = api.server().state().table("user").get(82);
        assertEquals("abc123", user.get("pwd"));
        assertSignedInAndMainOpened(makeup, user);
    }
}
