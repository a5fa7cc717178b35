/*
 * Drives the task tab of MainActivity against the test server. The first test adds twenty shown
 * tasks, checks the recommend list's first page and its more footer, renames a task on the server
 * and pulls to refresh, then taps the row to open its detail. The others cover my tasks: the login
 * screen when logged out, a task appearing after login with the download icon changing once a
 * download starts, and the empty view whose button goes back to tab 0. page finds the tab's pages
 * through TaskListFragment's child fragment manager, and rows counts data rows only.
 */
package com.baidu.tryplaybox.task;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.LoginAssistActivity;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.downloader.DownloadManagerActivity;
import com.baidu.tryplaybox.task.data.TaskSummary;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.Record;
import apiserver.State;

import static com.baidu.tryplaybox.task.TaskScreens.nextStarted;
import static com.baidu.tryplaybox.task.TaskScreens.setStatus;
import static com.baidu.tryplaybox.task.TaskScreens.withText;
import static com.baidu.tryplaybox.testing.ApiServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The task tab: the server's tasks paged by its cursor, pulled afresh, opened by a tap; my tasks
 * (login first); the download icon shows pending downloads and opens the download manager.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskTabTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    private static ActivityController<MainActivity> openTaskTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The toolbar button shows the tab holding TaskListFragment; the controller is returned so
        // tests can pause and resume the activity.
        controller.get().findViewById(R.id.toolbar_mission_btn).performClick();
        return controller;
    }

    /** The task tab's page of this type. */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // The pager's pages live in TaskListFragment's child fragment manager; getFragments
            // can return null before any child is added, which this check skips.
            if (tab instanceof TaskListFragment && tab.getChildFragmentManager().getFragments() != null) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) {
                        return type.cast(page);
                    }
                }
            }
        }
        return null;
    }

    private static int rows(ListView list) {
        // The list's adapter wraps the data adapter around header and footer views; the wrapped
        // count leaves those out, so only task rows are counted.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Drags the list down by a long way, as a finger pulling it to refresh. */
    private static void pullDown(ListView list) {
        // All events share one timestamp; the finger goes from y 10 to 1210, with moves at 60, 110
        // and so on up to 1210, 24 moves and 1200 pixels of travel in all.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 1210; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1210, 0));
    }

    @Test
    public void serverTasksPageByCursorRefreshAndOpen() throws Exception {
        TaskScreens.freshTaps();
        api.login(context, 1);
        State state = api.server().state();
        synchronized (state) {
            // Twenty tasks of type 1 with show set to 1, named 任务1 to 任务20, so the server has more
            // tasks than the first page holds.
            for (int i = 1; i <= 20; i++) {
                state.table("task").add(new Record().set("task_type", 1).set("show", 1).set("app_name", "任务" + i));
            }
        }
        MainActivity main = openTaskTab().get();
        idleUntil(() -> page(main, RecommendTaskFragment.class) != null);
        ListView list = page(main, RecommendTaskFragment.class).getView().findViewById(R.id.listview);
        // The first page holds 20 rows, and the footer stays visible because the server has more.
        idleUntil(() -> rows(list) == 20);
        View more = list.findViewById(R.id.listview_footer_content);
        assertEquals(View.VISIBLE, more.getVisibility());

        more.performClick();
        // The second page brings the list to 24, so the last added task, 任务20, sits at data index
        // 23 after the headers; with nothing more to load the footer hides.
        idleUntil(() -> rows(list) == 24);
        assertEquals("任务20", ((TaskSummary) list.getItemAtPosition(list.getHeaderViewsCount() + 23)).appName);
        assertEquals(View.GONE, more.getVisibility());

        synchronized (state) {
            // Task 1 is renamed on the server so the refresh can be seen to fetch afresh instead
            // of keeping the old rows.
            state.table("task").get(1).set("app_name", "消消乐大师第二季");
        }
        list.setSelection(0);
        // Idling after setSelection lets the list settle at its top before the drag starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pullDown(list);
        // A refresh starts again from the first page: the count falls back to 20 and the first
        // data row carries the new name.
        idleUntil(() -> rows(list) == 20 && "消消乐大师第二季".equals(
                ((TaskSummary) list.getItemAtPosition(list.getHeaderViewsCount())).appName));

        shadowOf(android.os.Looper.getMainLooper()).idle();
        View title = withText(list, "消消乐大师第二季");
        ((View) title.getParent().getParent()).performClick();
        assertEquals("1", nextStarted(TaskDetailActivity.class.getName()).getStringExtra("task_id"));
    }

    @Test
    public void myTasksAfterLoginAndDownloadIcon() throws Exception {
        TaskScreens.freshTaps();
        // Logged out, moving to my tasks is expected to start LoginAssistActivity instead of
        // loading a list.
        AccountManager.getInstance().logout();
        ActivityController<MainActivity> controller = openTaskTab();
        MainActivity main = controller.get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        assertNotNull(nextStarted(LoginAssistActivity.class.getName()));

        api.login(context, 1);
        setStatus(api, 1, 2, 1);
        // Resuming after login makes my tasks load from the server, which now has user 1 at status
        // 1 for task 2.
        controller.pause().resume();
        View myTasks = page(main, MyTaskListFragment.class).getView();
        idleUntil(() -> withText(myTasks, "极速赛车") != null);
        assertNotNull(withText(myTasks, "下载安装并试玩2分钟"));
        assertEquals(View.GONE, myTasks.findViewById(R.id.view_empty).getVisibility());

        ImageView icon = page(main, MyTaskListFragment.class).getParentFragment().getView()
                .findViewById(R.id.head_ico_action);
        // getCreatedFromResId tells which drawable the icon holds: home_download before anything
        // downloads, home_downloading once the row's download button is tapped.
        assertEquals(R.drawable.home_download, shadowOf(icon.getDrawable()).getCreatedFromResId());
        withText(myTasks, main.getString(R.string.text_task_status_download)).performClick();
        assertEquals(R.drawable.home_downloading, shadowOf(icon.getDrawable()).getCreatedFromResId());

        ((View) icon.getParent()).performClick();
        Intent manager = nextStarted(DownloadManagerActivity.class.getName());
        assertNotNull(manager);
    }

    @Test
    public void myTasksEmptyShowsItsOwnViewAndGoesToTabZero() throws Exception {
        TaskScreens.freshTaps();
        api.login(context, 1);
        // Dropping the record for task 2 is expected to leave user 1 with no tasks, so my tasks
        // shows its empty view and hides the list container.
        setStatus(api, 1, 2, 0);
        MainActivity main = openTaskTab().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        idleUntil(() -> page(main, MyTaskListFragment.class) != null);
        View myTasks = page(main, MyTaskListFragment.class).getView();
        idleUntil(() -> withText(myTasks, "您还没有领取任务") != null);
        assertEquals(View.GONE, myTasks.findViewById(R.id.list_container).getVisibility());

        withText(myTasks, "去领任务").performClick();
        // The empty view's button starts MainActivity with index "0", the first tab.
        assertEquals("0", nextStarted(MainActivity.class.getName()).getStringExtra("index"));
    }
}
