/*
 * Runs the trial of task 1 end to end. With status 1 and the app installed at version 12, start
 * launches the package's main activity and the TaskMonitor singleton starts watching it. Time is
 * advanced by idling the main looper's clock, so the trial's 180 seconds pass without real
 * waiting. One test stays through the confirm dialog and expects the server to move the status to
 * 2 and pay 1 once 180 seconds have passed; the other confirms leaving and expects the monitor to
 * stop with nothing reported.
 */
package com.baidu.tryplaybox.task;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.task.monitor.TaskMonitor;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import apiserver.Record;

import static com.baidu.tryplaybox.task.TaskScreens.PKG;
import static com.baidu.tryplaybox.task.TaskScreens.setStatus;
import static com.baidu.tryplaybox.task.TaskScreens.userTask;
import static com.baidu.tryplaybox.testing.ApiServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trial: start launches the installed app and the monitor counts its time (on this SDK every
 * second counts, as TaskMonitor's code has it after KitKat) against the task's trial duration,
 * then reports it done; leaving the detail screen meanwhile asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskMonitorTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same instance the app uses, so setUp must stop whatever an earlier test left running
     * before a new trial begins.
     */
    private final TaskMonitor monitor = TaskMonitor.getInstance(context);

    @Before
    public void setUp() throws InterruptedException {
        monitor.stop();
        TaskScreens.freshTaps();
        api.login(context, 1);
        setStatus(api, 1, 1, 1);
        TaskScreens.install(PKG, 12);
    }

    /** Opens task 1 and taps start; the app is launched and watched. */
    private TaskDetailActivity startTrial() throws Exception {
        TaskDetailActivity detail = TaskDetailTest.openDetail(context, 1).get();
        TaskDetailTest.idleUntilButton(detail, R.string.text_task_status_start);
        detail.findViewById(R.id.btn_operation).performClick();
        // The monitor starts only after the start tap has been handled, hence the wait rather than
        // an immediate check.
        idleUntil(monitor::isRunning);
        assertEquals(PKG, monitor.getMonitoredPackage());
        assertNotNull(TaskScreens.nextStarted(PKG + ".MainActivity"));
        return detail;
    }

    /**
     * idleFor moves the main looper's clock forward and runs every task that falls due within that
     * span, which drives the monitor's per-second counting.
     */
    private static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void trialOfItsDurationIsReportedAndPaid() throws Exception {
        Record user = api.server().state().table("user").get(1);
        // Read before the trial so the payment can be checked as a rise of exactly 1.
        int money = user.getInt("money");
        TaskDetailActivity detail = startTrial();

        // Back asks first; staying keeps the trial going.
        detail.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // btn_no keeps both the screen and the trial, so the activity must not be finishing.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(detail.isFinishing());

        // 179 seconds is one short of task 1's 180, so the monitor must still be running; the next
        // second reaches the duration and triggers the report.
        pass(179);
        assertTrue(monitor.isRunning());
        pass(1);
        idleUntil(() -> userTask(api, 1, 1).getInt("status") == 2);
        assertFalse(monitor.isRunning());
        assertEquals(money + 1, user.getInt("money"));
        List<Record> earned = api.server().state().table("earn").findAll("task_id", "1");
        // The latest earn row for task 1 is the one this trial produced, and its do_money matches
        // the 1 added to the user's money.
        assertEquals(1, earned.get(earned.size() - 1).getInt("do_money"));
    }

    @Test
    public void leavingDuringTrialStopsItUnreported() throws Exception {
        TaskDetailActivity detail = startTrial();

        detail.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(detail.isFinishing());
        assertFalse(monitor.isRunning());

        // 200 seconds is past the 180-second duration, so a monitor still counting would have
        // reported by now; the status staying at 1 shows that nothing was sent.
        pass(200);
        assertEquals(1, userTask(api, 1, 1).getInt("status"));
    }
}
