/*
 * Drives task 3, an activity task, through its page against the test API server. The page loads
 * its title, reward and description, attend launches a web view at the activity's address, and
 * commit opens a one-field form whose submission moves the user's status to 3. The same page
 * instance is then paused and resumed, and is expected to re-read its status and swap the operate
 * buttons for the attended layout.
 */
package com.baidu.tryplaybox.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.common.WebViewActivity;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.baidu.tryplaybox.task.TaskScreens.setStatus;
import static com.baidu.tryplaybox.task.TaskScreens.userTask;
import static com.baidu.tryplaybox.testing.ApiServerRule.idleUntil;
import static org.junit.Assert.assertEquals;

/**
 * An activity task: its page shows what the server says; attend opens the activity's web page,
 * commit sends the form, after which the page shows the user has taken part.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskActInfoTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void activityPageAttendsCommitsAndShowsAttended() throws Exception {
        TaskScreens.freshTaps();
        api.login(context, 1);
        // Status 0 removes any record user 1 holds for task 3, so the page starts as not yet
        // joined whatever an earlier test left on the server.
        setStatus(api, 1, 3, 0);
        TaskActInfoActivity.start(context, 3);
        ActivityController<TaskActInfoActivity> controller = TaskScreens.open(TaskActInfoActivity.class);
        TaskActInfoActivity page = controller.get();
        TextView title = page.findViewById(R.id.tv_title);
        // The page fills in asynchronously from the server, so the title is used as the signal
        // that the data has arrived before the other fields are read.
        idleUntil(() -> "晒单赢红包".equals(title.getText().toString()));
        assertEquals("赚5元", ((TextView) page.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("参加活动后，提交订单号和晒单截图。",
                ((TextView) page.findViewById(R.id.tv_desc)).getText().toString().trim());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_operate_layout).getVisibility());

        page.findViewById(R.id.btn_attend).performClick();
        Intent web = TaskScreens.nextStarted(WebViewActivity.class.getName());
        assertEquals("http://web.example/act/shaidan.html", web.getStringExtra("flag_url"));

        page.findViewById(R.id.btn_commit).performClick();
        // open consumes the intent the commit tap started and builds the form with it; the form's
        // input only exists once its own load has run, hence the wait that follows.
        TaskCommitActivity form = TaskScreens.open(TaskCommitActivity.class).get();
        idleUntil(() -> form.findViewById(R.id.edit_input) != null);
        ((EditText) form.findViewById(R.id.edit_input)).setText("20261215001");
        form.findViewById(R.id.btn_do).performClick();
        // The form is expected to finish only after the server has answered, so isFinishing marks
        // the point from which the new status can be read.
        idleUntil(form::isFinishing);
        assertEquals(3, userTask(api, 1, 3).getInt("status"));

        // Without pause().resume() the page would have no reason to reload and would keep the
        // operate layout it showed before the commit.
        controller.pause().resume();
        idleUntil(() -> page.findViewById(R.id.btn_attended_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.btn_operate_layout).getVisibility());
    }
}
