/*
 * Exercises the message centre against the shared API server: the unread dots on the main screen
 * and the personal tab, opening a message, deleting one, marking all read, and paging. Tests sign
 * in different users and read or seed the server's message table directly. A click only records an
 * Intent, so the next screen is built by hand from getNextStartedActivity. Two tests create a
 * fresh user with 25 messages, which is more than one page of 20. Pausing and resuming an activity
 * is how a test triggers the refresh that happens after returning from a message.
 */
package com.baidu.tryplaybox.personal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.common.WebViewActivity;
import com.baidu.tryplaybox.testing.ApiServerRule;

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

import apiserver.Record;
import apiserver.Table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre: reading a message (and the main screen's dot), deleting one, marking all
 * read, paging through many, and the dots over more than a page. User 1 has one unread message, user 2 two.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Live handle on the server's message table: tests add rows to it and read read-status changes
     * and deletions back from it.
     */
    private final Table messages = api.server().state().table("message");

    @Before
    public void device() {
        AppContext.setDeviceIdentifier("866000000000001");
    }

    /**
     * The decor view is passed to ListRows so that rows are searched across the whole window.
     */
    private static View root(MessageListActivity screen) {
        return screen.getWindow().getDecorView();
    }

    @Test
    public void readingTheUnreadMessageTakesTheDotAway() throws Exception {
        api.login(context, 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Looked up before the personal tab exists, whose view has the same id.
        View mainDot = main.get().findViewById(R.id.message_indicator);
        View tab = PersonalTabTest.personalTab(main.get());
        TextView tabDot = tab.findViewById(R.id.message_indicator);
        // The main dot is toggled by visibility, while the tab dot is the right compound drawable
        // (index 2 of left, top, right, bottom), so null means no dot.
        ApiServerRule.idleUntil(() -> mainDot.getVisibility() == View.VISIBLE && tabDot.getCompoundDrawables()[2] != null);

        tab.findViewById(R.id.message).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        MessageListActivity screen = Robolectric.buildActivity(MessageListActivity.class, next).setup().get();
        // User 1 has two messages, one of them unread.
        ApiServerRule.idleUntil(() -> ListRows.count(root(screen)) == 2);
        ListRows.find(root(screen), "您的兑换已发放").performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The message page URL is built from the message id, 1402 here.
        assertEquals("http://app.example/message/1402.html", page.getStringExtra("flag_url"));
        // Opening the message also tells the server to mark it read; the test waits for row 1402
        // to flip to 1 before checking the dots.
        ApiServerRule.idleUntil(() -> messages.get(1402).getInt("msg_read_status") == 1);

        // Pausing and resuming the main screen makes it ask again for the unread state, after
        // which both dots must be gone.
        main.pause().resume();
        ApiServerRule.idleUntil(() -> mainDot.getVisibility() == View.GONE && tabDot.getCompoundDrawables()[2] == null);
    }

    @Test
    public void dotsShowAnUnreadMessageBeyondTheFirstPage() throws Exception {
        // The table assigns the new user's id, which the messages and the login reuse.
        Record user = api.server().state().table("user").add(new Record().set("token", "c0ffee0123456780"));
        // Only message 1, with msg_time 1 and therefore the oldest, is unread. With 20 newest
        // messages per page it lands on page 2, so the dots must not depend on the first list page
        // alone.
        for (int i = 1; i <= 25; i++) {
            messages.add(new Record().set("uid", user.get("id")).set("msg_title", "消息" + i).set("msg_time", i)
                    .set("msg_read_status", i == 1 ? 0 : 1));
        }
        api.login(context, user.getInt("id"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mainDot = main.findViewById(R.id.message_indicator);
        TextView tabDot = PersonalTabTest.personalTab(main).findViewById(R.id.message_indicator);
        ApiServerRule.idleUntil(() -> mainDot.getVisibility() == View.VISIBLE && tabDot.getCompoundDrawables()[2] != null);
    }

    @Test
    public void longPressDeletesAndTheActionMarksAllRead() throws Exception {
        api.login(context, 2);
        MessageListActivity screen = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        ApiServerRule.idleUntil(() -> ListRows.count(root(screen)) == 2);

        ListRows.find(root(screen), "新任务上线").performLongClick();
        // The long press opens a confirm dialog; only its yes button deletes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        ApiServerRule.idleUntil(() -> "消息已删除".equals(ShadowToast.getTextOfLatestToast()));
        // The deletion reached the server: row 1404 is gone from the table.
        assertNull(messages.get(1404));

        // The header action marks everything read. Afterwards one row remains, because the other
        // was deleted, and its unread flag is hidden.
        screen.findViewById(R.id.head_action_btn).performClick();
        ApiServerRule.idleUntil(() -> "已全部标记为已读".equals(ShadowToast.getTextOfLatestToast())
                && ListRows.count(root(screen)) == 1
                && ListRows.find(root(screen), "绑定手机后").findViewById(R.id.flag).getVisibility() == View.GONE);
        // The read state is written to the server too, not only shown in the list.
        assertEquals(1, messages.get(1403).getInt("msg_read_status"));
    }

    @Test
    public void moreStaysLoadableAfterTheListReloads() throws Exception {
        Record user = api.server().state().table("user").add(new Record().set("token", "c0ffee0123456789"));
        for (int i = 1; i <= 25; i++) {
            messages.add(new Record().set("uid", user.get("id")).set("msg_title", "消息" + i).set("msg_time", i));
        }
        api.login(context, user.getInt("id"));
        ActivityController<MessageListActivity> controller = Robolectric.buildActivity(MessageListActivity.class).setup();
        View root = root(controller.get());
        // The first page holds 20 of the 25 messages.
        ApiServerRule.idleUntil(() -> ListRows.count(root) == 20);

        // Finding 消息6 confirms that page 1 runs from msg_time 25 down to 6, newest first.
        ListRows.find(root, "消息6");
        // The footer loads page 2, which adds the last 5 rows; with nothing left, the footer
        // hides.
        root.findViewById(R.id.listview_footer_content).performClick();
        ApiServerRule.idleUntil(() -> ListRows.count(root) == 25);
        assertEquals(View.GONE, root.findViewById(R.id.listview_footer_content).getVisibility());

        // Back from a message, the list starts again from page 1 and can load the rest again.
        controller.pause().resume();
        // A reload must reset the paging to page 1, giving 20 rows again, and show the footer
        // again, so page 2 can be fetched a second time.
        ApiServerRule.idleUntil(() -> ListRows.count(root) == 20);
        ListRows.find(root, "消息6");
        assertEquals(View.VISIBLE, root.findViewById(R.id.listview_footer_content).getVisibility());
    }
}
