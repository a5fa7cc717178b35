/*
 * Tests the app's start against the local API server: the first-run guide, then the loading
 * screen's checks and which screen they lead to. setUp resets the statics that other test classes
 * leave behind and sends a charging battery. loading builds a LoadingActivity with a bundles
 * extra, runUntilFinished advances its looper until it finishes, and started drains the activities
 * started since the last call in start order. Each test builds the screens it needs, runs them to
 * the end, then compares started() with the expected classes and checks kept state such as the
 * device identifier and the signed-in uid.
 */
package com.baidu.tryplaybox;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.tryplaybox.account.UserLoginActivity;
import com.baidu.tryplaybox.account.UserMakeupInfoNoPhoneActivity;
import com.baidu.tryplaybox.account.UserMakeupInfoWithPhoneActivity;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.AccountTokenStore;
import com.baidu.tryplaybox.task.TaskDetailActivity;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the first-run guide, then the loading screen's checks (network, update, device,
 * login) and where they lead.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * A class rule, so one server and its state serve every test in this class.
     */
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A fresh process: no account, no device id, no main screen (other classes leave statics).
        AccountManager.getInstance().logout();
        AppContext.setDeviceIdentifier("");
        AppContext.setMainActivityVisible(false);
        // Every test starts with a charging battery at level 80; tests that need another state
        // send it again.
        battery(BatteryManager.BATTERY_STATUS_CHARGING, 80);
    }

    /** Android keeps the battery state as a sticky broadcast and sends it again on each change. */
    private void battery(int status, int level) {
        // Sending again replaces the sticky intent, and receivers that are already registered get
        // it as a change.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_LEVEL, level));
    }

    private static ActivityController<LoadingActivity> loading(Bundle... bundles) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class)
                .putExtra("bundles", new ArrayList<>(Arrays.asList(bundles)));
        return Robolectric.buildActivity(LoadingActivity.class, intent).setup();
    }

    /**
     * Idles the main looper, its clock running on, until the loading screen has finished; then
     * destroys it, as Android does with a finished activity.
     */
    private static void runUntilFinished(ActivityController<LoadingActivity> screen) throws Exception {
        // Each poll moves the main looper's clock 100 ms ahead, so delayed steps such as the
        // screen's wait come due, then reports whether the screen has finished.
        ApiServerRule.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen.get().isFinishing();
        });
        // Destroying the screen releases what it registered, such as its battery receiver, before
        // the next screen is built.
        screen.pause().stop().destroy();
    }

    /** The activities started since the last call, by class, in the order they were started. */
    private List<String> started() {
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            // getNextStartedActivity hands back the newest first; inserting at 0 restores start
            // order.
            names.add(0, intent.getComponent().getClassName());
        }
        return names;
    }

    private static List<String> names(Class<?>... types) {
        List<String> names = new ArrayList<>();
        for (Class<?> type : types) {
            names.add(type.getName());
        }
        return names;
    }

    @Test
    public void firstRunShowsGuideThenLaterStartsGoStraightToLoading() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guidePages);
        // Index 2 is the last of the three pages.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Every page with a listener is tapped; if more than one had one, started() would list
        // more than one LoadingActivity and the assertion below would fail.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals(names(LoadingActivity.class), started());
        assertTrue(guide.isFinishing());
        // The flag kept after the first tap is what sends the second guide straight to loading
        // without inflating its pager.
        assertEquals(true, Preferences.get("guide_isguide", false));

        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertNull(again.findViewById(R.id.guidePages));
        assertEquals(names(LoadingActivity.class), started());
        assertTrue(again.isFinishing());
    }

    @Test
    public void withoutNetworkRetryRunsTheCheckAgain() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // The original network is kept so it can be restored before the retry.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the check fails at once during setup, so the retry button and
        // toast can be asserted without idling.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<LoadingActivity> screen = loading();
        View retry = screen.get().findViewById(R.id.btn_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(app.getString(R.string.text_error_loading), ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(network);
        retry.performClick();
        // While the check runs again the retry button is hidden.
        assertEquals(View.INVISIBLE, retry.getVisibility());
        runUntilFinished(screen);
        // No account is kept, so the start ends at the login screen.
        assertEquals(names(UserLoginActivity.class), started());
    }

    @Test
    public void savedTokenAutoLogsInAndOpensMainThenPendingBundles() throws Exception {
        api.login(app, 1);
        // Logging out here clears the signed-in state but, as the auto-login below shows, leaves
        // the stored token for the loading screen to use.
        AccountManager.getInstance().logout();
        // The pending task bundle is opened after the main screen, so both are started in that
        // order.
        runUntilFinished(loading(NavigationBundles.createTaskBundle("7")));
        assertEquals(names(MainActivity.class, TaskDetailActivity.class), started());
        assertEquals(1, AccountManager.getInstance().getUid(app));

        AccountToken stale = AccountTokenStore.load(app);
        // With the kept token altered the saved account no longer signs in, and the start ends at
        // login instead of main.
        stale.setLoginToken("0000");
        AccountTokenStore.save(app, stale);
        runUntilFinished(loading());
        assertEquals(names(UserLoginActivity.class), started());
    }

    @Test
    public void unknownOrKnownDeviceIsRoutedByUserExist() throws Exception {
        // Each row pairs a device id with the screen the loading screen is expected to open for
        // it.
        String[][] cases = {
                {"866000000000009", UserLoginActivity.class.getName()},
                {"866000000000001", UserLoginActivity.class.getName()},
                {"866000000000002", UserMakeupInfoNoPhoneActivity.class.getName()},
                {"866000000000003", UserMakeupInfoWithPhoneActivity.class.getName()},
        };
        Intent intent = null;
        for (String[] c : cases) {
            // The loading screen takes this id as the device identifier, as the assertion below
            // checks.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, c[0]);
            runUntilFinished(loading());
            assertEquals(c[0], AppContext.getDeviceIdentifier());
            intent = shadowOf(app).getNextStartedActivity();
            assertEquals(c[1], intent.getComponent().getClassName());
            // Exactly one screen is started for each device.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        // The last case's intent also carries the user's phone and key, the key compared with the
        // server's user record at 3.
        assertEquals("13800000003", intent.getStringExtra("info_phone"));
        assertEquals(api.server().state().table("user").get(3).get("key"), intent.getStringExtra("info_key"));
    }

    @Test
    public void emulatorCountsOnceAndSdkModelSkipsTheBroadcast() throws Exception {
        // With an unknown battery status the device id stays empty and the start ends at login.
        battery(BatteryManager.BATTERY_STATUS_UNKNOWN, 80);
        ActivityController<LoadingActivity> screen = loading();
        Intent change = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // Waits until a battery receiver is registered, so the change below reaches it mid-check.
        ApiServerRule.idleUntil(() -> !shadowOf(app).getReceiversForIntent(change).isEmpty());
        // A battery change arrives while the login check is under way: it must not count again.
        battery(BatteryManager.BATTERY_STATUS_UNKNOWN, 79);
        runUntilFinished(screen);
        Thread.sleep(300); // a second login check, had one been sent, answers within this
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", AppContext.getDeviceIdentifier());
        assertEquals(names(UserLoginActivity.class), started());

        // The battery is charging again here, so only the model differs in the second case.
        battery(BatteryManager.BATTERY_STATUS_CHARGING, 80);
        String model = Build.MODEL;
        // The model is set through reflection and restored in finally so later tests see the real
        // value.
        ReflectionHelpers.setStaticField(Build.class, "MODEL", "sdk");
        try {
            runUntilFinished(loading());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MODEL", model);
        }
        assertEquals("", AppContext.getDeviceIdentifier());
        assertEquals(names(UserLoginActivity.class), started());
    }
}
