/*
 * Robolectric tests drive MainActivity through its bottom buttons and check the ViewPager page,
 * the fragment class at each position, and the dialogs shown. Each test starts from a logged-out
 * account and a freshly set-up activity, with one ApiServerRule shared by the whole class. After
 * every click or new intent the main looper is idled, so posted work runs before the asserts.
 * Intents started by MainActivity.open are either fed back into the running activity through
 * newIntent or used to build a new activity.
 */
package com.baidu.tryplaybox;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.exchange.ExchangeIndexFragment;
import com.baidu.tryplaybox.home.HomeFragment;
import com.baidu.tryplaybox.personal.PersonalFragment;
import com.baidu.tryplaybox.task.TaskListFragment;
import com.baidu.tryplaybox.task.monitor.TaskMonitor;
import com.baidu.tryplaybox.testing.ApiServerRule;
import com.baidu.tryplaybox.view.dialog.NoDeviceDialog;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: its four tabs, opening it at a tab, leaving a monitored trial, back to exit.
 * The tabs' own first loads are other areas' endpoints; only the tab frame is checked here.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Static and a ClassRule, so one instance serves every test in this class.
     */
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    /**
     * The order matches the pager positions: button i is expected to select page i.
     */
    private static final int[] BUTTONS = {R.id.toolbar_home_btn, R.id.toolbar_mission_btn,
            R.id.toolbar_cash_btn, R.id.toolbar_personal_btn};

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ViewPager pager;

    @Before
    public void setUp() {
        // Keeps a login from an earlier test from carrying over.
        AccountManager.getInstance().logout();
        // Set before setup() builds the activity; after this start the first test expects no
        // dialog.
        AppContext.setDeviceIdentifier("866000000000009");
        // setup() takes the activity through create, start and resume, so it is visible when the
        // tests begin.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        pager = (ViewPager) main.findViewById(R.id.main_viewpager);
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        // Runs the work the click posted, such as fragment transactions, before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment tab(int index) {
        // The tests treat what getItem returns as the fragment the pager is showing.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** MainActivity is singleTask: Android hands open()'s intent to the running screen. */
    private void deliverStarted() {
        // Takes the intent that open() started; with none, this is null and the next line fails.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Delivers the intent to the running activity as its new intent.
        controller.newIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int page(int tab) {
        // Reads the nested pager with id pager inside the given tab's own view.
        return ((ViewPager) tab(tab).getView().findViewById(R.id.pager)).getCurrentItem();
    }

    @Test
    public void tabsOpenTheirFragmentsAndOpenSelectsTabAndPage() {
        assertNull(ShadowDialog.getLatestDialog());
        Class<?>[] fragments = {HomeFragment.class, TaskListFragment.class, ExchangeIndexFragment.class,
                PersonalFragment.class};
        // Going from the last button down means each tap after the first moves to a different
        // page.
        for (int i = 3; i >= 0; i--) {
            tap(BUTTONS[i]);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(fragments[i].isInstance(tab(i)));
            // The selected fragment must be resumed, marked visible to the user, and have its view
            // created.
            assertTrue(tab(i).isResumed() && tab(i).getUserVisibleHint() && tab(i).getView() != null);
        }

        // Tab 2, inner page 1, as the asserts below expect.
        MainActivity.open(main, 2, 1);
        deliverStarted();
        assertTrue(((RadioButton) main.findViewById(R.id.toolbar_cash_btn)).isChecked());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1, page(2));

        tap(R.id.toolbar_mission_btn);
        ((ViewPager) tab(1).getView().findViewById(R.id.pager)).setCurrentItem(1);
        tap(R.id.toolbar_home_btn);
        MainActivity.open(main, 11);
        deliverStarted();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0, page(1));
    }

    /** A push or open() that starts the screen afresh shows the tab and page it names. */
    @Test
    public void aFirstStartOpensTheTabAndPageItNames() {
        MainActivity.open(main, 2, 1);
        // A new activity is built from the started intent, so open's data is read at creation
        // rather than through newIntent.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.toolbar_cash_btn)).isChecked());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1, page(2));
    }

    /** postDelayed from a thread with no Looper returns, and the task runs on the main thread. */
    @Test
    public void postDelayedFromAWorkerThreadReturns() throws InterruptedException {
        // An array, so the anonymous classes can change the count through a captured final
        // reference.
        final int[] ran = {0};
        final Runnable count = new Runnable() {
            public void run() {
                ran[0]++;
            }
        };
        final HomeFragment home = (HomeFragment) tab(0);
        Thread worker = new Thread(new Runnable() {
            public void run() {
                main.postDelayed(count, 0);
                home.postDelayed(count, 0);
            }
        });
        // Daemon so that a stuck worker cannot keep the test JVM alive; the bounded join then
        // fails the test instead of hanging it.
        worker.setDaemon(true);
        worker.start();
        worker.join(2000);
        assertFalse(worker.isAlive());
        // Runs both posted tasks on the main thread, so the count becomes 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ran[0]);
    }

    @Test
    public void leavingTasksWhileATrialIsMonitoredAsksFirst() {
        tap(R.id.toolbar_mission_btn);
        TaskMonitor monitor = TaskMonitor.getInstance(RuntimeEnvironment.getApplication());
        // A running monitor is what makes leaving the tasks tab ask for confirmation first.
        monitor.start("com.example.trial", 60, null);
        try {
            tap(R.id.toolbar_cash_btn);
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals(main.getString(R.string.text_task_daemon_exit),
                    ((TextView) ask.findViewById(R.id.content_dialog)).getText().toString());
            // The tab does not change while the question is open.
            assertEquals(1, pager.getCurrentItem());
            ask.findViewById(R.id.btn_no).performClick();
            assertFalse(ask.isShowing());
            assertTrue(monitor.isRunning());
            assertEquals(1, pager.getCurrentItem());

            tap(R.id.toolbar_cash_btn);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
            assertFalse(monitor.isRunning());
            // The tab switches only after a delay, so the clock is moved on 200 ms before
            // checking.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(2, pager.getCurrentItem());
            assertTrue(((RadioButton) main.findViewById(R.id.toolbar_cash_btn)).isChecked());
        } finally {
            // Stopped in finally, so a failed assert does not leave it running for later tests.
            monitor.stop();
        }
    }

    @Test
    public void backTwiceExitsOnceShowsTheToast() {
        // The clock is never moved, so the second press comes straight after the first.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_back_again_for_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void noDeviceIdShowsTheNotice() {
        AppContext.setDeviceIdentifier("");
        // Builds a second activity; the one from setUp is left as it is.
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof NoDeviceDialog && notice.isShowing());
        notice.findViewById(R.id.btn_yes).performClick();
        assertFalse(notice.isShowing());
    }
}
