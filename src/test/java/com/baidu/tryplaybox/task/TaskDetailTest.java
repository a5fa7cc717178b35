/*
 * Checks TaskDetailActivity against the test server. The operation button's label is derived from
 * the user's status for the task and from whether the task's package is installed at its version.
 * Download creates the user's task record and a download entry, and start is refused for a user
 * the server bans. openDetail and idleUntilButton are the entry and wait helpers that
 * TaskCommitTest and TaskMonitorTest reuse. The last test reads DownloadTaskManager's static
 * listener list by reflection to confirm that a destroyed detail screen's fragment has left it.
 */
package com.baidu.tryplaybox.task;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.database.DownloadInfoDao;
import com.baidu.tryplaybox.downloader.DownloadTaskManager;
import com.baidu.tryplaybox.task.monitor.TaskMonitor;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static com.baidu.tryplaybox.task.TaskScreens.PKG;
import static com.baidu.tryplaybox.task.TaskScreens.install;
import static com.baidu.tryplaybox.task.TaskScreens.setStatus;
import static com.baidu.tryplaybox.task.TaskScreens.userTask;
import static com.baidu.tryplaybox.testing.ApiServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Task detail: the action button follows the user's status on the server and the installed app;
 * download receives the task; start asks the server whether the user may take part.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // TaskMonitor is one instance shared by all tests, so a trial left running by an earlier
        // test is stopped before this one checks isRunning.
        TaskMonitor.getInstance(context).stop();
        TaskScreens.freshTaps();
    }

    /**
     * start queues the activity's intent and open takes that intent to build the activity through
     * setup, so the two must run in this order.
     */
    static ActivityController<TaskDetailActivity> openDetail(Context context, int taskId) {
        TaskDetailActivity.start(context, taskId);
        return TaskScreens.open(TaskDetailActivity.class);
    }

    static void idleUntilButton(TaskDetailActivity detail, int label) throws Exception {
        String text = detail.getString(label);
        // The button may not exist until the detail has loaded, so a missing button counts as not
        // there yet rather than as a failure.
        idleUntil(() -> {
            Button button = detail.findViewById(R.id.btn_operation);
            return button != null && text.equals(button.getText().toString());
        });
    }

    @Test
    public void buttonFollowsStatusAndDownloadReceivesTask() throws Exception {
        api.login(context, 1);
        setStatus(api, 1, 1, 0);
        ActivityController<TaskDetailActivity> controller = openDetail(context, 1);
        TaskDetailActivity detail = controller.get();
        // With no user record (status 0) and the package not installed, the button offers
        // download.
        idleUntilButton(detail, R.string.text_task_status_download);
        assertEquals("消消乐大师", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The step list has one child per step the server gives for task 1, two here.
        assertEquals(2, ((android.view.ViewGroup) detail.findViewById(R.id.view_steplist)).getChildCount());

        detail.findViewById(R.id.btn_operation).performClick();
        // The download tap makes the app register the task for the user, which appears as a new
        // user_task row with status 1, alongside a download entry for the task's apk URL.
        idleUntil(() -> userTask(api, 1, 1) != null);
        assertEquals(1, userTask(api, 1, 1).getInt("status"));
        assertNotNull(DownloadInfoDao.getInstance().getTaskByUrl(context,
                "http://file.example/files/com.example.xiaoxiaole-12.apk"));

        // Installed at the task's version: the button follows the server's status.
        install(PKG, 12);
        // Each pair is a server status and the label it should produce once the app is installed:
        // 1 start, 2 commit, 3 auditing, 5 finish.
        int[][] labels = {{1, R.string.text_task_status_start}, {2, R.string.text_task_status_commit},
                {3, R.string.text_task_status_auditing}, {5, R.string.text_task_status_finish}};
        for (int[] label : labels) {
            setStatus(api, 1, 1, label[0]);
            // The detail is expected to reload on resume, so pausing and resuming picks up the
            // status just written on the server.
            controller.pause().resume();
            idleUntilButton(detail, label[1]);
        }
        // Another version installed: download the task's one.
        install(PKG, 11);
        controller.pause().resume();
        idleUntilButton(detail, R.string.text_task_status_download);
    }

    @Test
    public void userNotAllowedCannotStartTrial() throws Exception {
        // User 4 is set to status 1 with the app installed so the button reads start, and the
        // refusal that follows can only come from the server's check.
        api.login(context, 4);
        setStatus(api, 4, 1, 1);
        install(PKG, 12);
        TaskDetailActivity detail = openDetail(context, 1).get();
        idleUntilButton(detail, R.string.text_task_status_start);

        detail.findViewById(R.id.btn_operation).performClick();
        String banned = detail.getString(R.string.message_banned);
        idleUntil(() -> banned.equals(ShadowToast.getTextOfLatestToast()));
        // A refused start must leave the monitor stopped and must not launch the app's main
        // activity.
        assertFalse(TaskMonitor.getInstance(context).isRunning());
        assertNull(TaskScreens.nextStarted(PKG + ".MainActivity"));

        // The login lapses on the server (a new token): the check fails and starts nothing.
        synchronized (api.server().state()) {
            // Replacing the stored token means the token the client got at login no longer matches
            // it.
            api.server().state().table("user").get(4).set("token", "0000000000000000");
        }
        // Without this, the second tap could fall within the throttle window of the first and be
        // ignored.
        TaskScreens.freshTaps();
        detail.findViewById(R.id.btn_operation).performClick();
        idleUntil(() -> "".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TaskMonitor.getInstance(context).isRunning());
        assertNull(TaskScreens.nextStarted(PKG + ".MainActivity"));
    }

    @Test
    public void leftDetailIsNoLongerCountListener() throws Exception {
        api.login(context, 1);
        setStatus(api, 1, 1, 0);
        ActivityController<TaskDetailActivity> controller = openDetail(context, 1);
        idleUntilButton(controller.get(), R.string.text_task_status_download);
        // The fragment is captured while the activity is alive, so it can still be looked for in
        // the list after the activity has been destroyed.
        Fragment fragment = controller.get().getSupportFragmentManager().findFragmentByTag("TaskDetailFragment");
        controller.pause().stop().destroy();
        // listeners is a static field, hence get(null), and its value is treated as a List of
        // registered listeners.
        Field listeners = DownloadTaskManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertFalse(((List<?>) listeners.get(null)).contains(fragment));
    }
}
