/*
 * Exercises the award screen's paged lists against the local API server. open logs the given uid
 * in on user 1's device and builds the activity. list, row and button reach into the pager's
 * fragments to find a row by its award_title text and its award_button. The tests check that tabs
 * load lazily, that a claim changes both the row and the user's money on the server, that the list
 * pages 20 rows at a time through its footer, and that each page parser reads a reply without a
 * list as no items.
 */
package com.baidu.tryplaybox.award;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.award.response.GrowListPage;
import com.baidu.tryplaybox.award.response.TaskListPage;
import com.baidu.tryplaybox.award.response.InviteListPage;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.baidu.tryplaybox.abs.ViewPagerAdapter;

import apiserver.Record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AwardIndexActivityTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private static AwardIndexActivity open(int uid) throws InterruptedException {
        // Always device 866000000000001, whatever uid is logged in; the paging test logs uid 1302
        // in from it.
        AppContext.setDeviceIdentifier("866000000000001");
        api.login(RuntimeEnvironment.getApplication(), uid);
        return Robolectric.buildActivity(AwardIndexActivity.class).setup().get();
    }

    /** The list of the pager's page at this position. */
    private static ListView list(AwardIndexActivity a, int page) {
        ViewPager pager = a.findViewById(R.id.pager);
        ViewPagerAdapter adapter = (ViewPagerAdapter) pager.getAdapter();
        // Relies on ViewPagerAdapter keeping each page's fragment and on that fragment's view
        // existing; Fragment.getView is null before the view is created.
        return adapter.getFragment(page).getView().findViewById(R.id.listview);
    }

    /** The shown row whose title is this text. */
    private static View row(ListView list, String title) {
        // Only children currently laid out are searched, so a row scrolled out of view returns
        // null, the same as a missing one.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.award_title);
            if (text != null && title.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static Button button(AwardIndexActivity screen, String title) {
        // Page 1 is the task tab; when the row is not shown, row returns null and this line throws
        // NullPointerException.
        return row(list(screen, 1), title).findViewById(R.id.award_button);
    }

    /**
     * The first tab loads when shown, the task tab when picked; a claim pays and greys the row, a
     * claim short of its target is refused and the row stays open.
     */
    @Test
    public void switchTabsAndClaimARow() throws Exception {
        AwardIndexActivity screen = open(1);
        // The first page loads as soon as the screen is shown, with no tab picked.
        ApiServerRule.idleUntil(() -> row(list(screen, 0), "新手注册奖励") != null);
        // The task page has loaded nothing before its tab is picked.
        assertEquals(0, rows(list(screen, 1)));
        ViewGroup tabs = screen.findViewById(R.id.tab_title_layout);
        // Tab 1 matches page 1, the task list; picking it triggers that page's first load.
        tabs.getChildAt(1).performClick();
        ApiServerRule.idleUntil(() -> row(list(screen, 1), "完成3个试玩任务") != null);

        button(screen, "完成3个试玩任务").performClick();
        // A claimed row loses its button's click listener, which is how the greyed state is
        // detected.
        ApiServerRule.idleUntil(() -> !button(screen, "完成3个试玩任务").hasOnClickListeners());
        assertEquals("奖励领取成功", ShadowToast.getTextOfLatestToast());
        // 1270 is user 1's money after the paid claim; the refused claim below must leave it
        // unchanged.
        assertEquals(1270, api.server().state().table("user").get(1).getInt("money"));

        button(screen, "完成10个试玩任务").performClick();
        ApiServerRule.idleUntil(() -> "尚未达成，暂不能领取".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(button(screen, "完成10个试玩任务").hasOnClickListeners());
        assertEquals(1270, api.server().state().table("user").get(1).getInt("money"));
    }

    /** Rows come 20 a page; a tap on the footer appends the short last page and hides it. */
    @Test
    public void loadsTheNextPageFromTheFooter() throws Exception {
        // 23 rows with up_type 1 for uid 1302 make one full page of 20 and a last page of 3.
        for (int i = 1; i <= 23; i++) {
            api.server().state().table("award").add(new Record().set("uid", 1302).set("up_type", 1)
                    .set("title", "成长奖励" + i).set("total_progress", 1).set("money", 1));
        }
        AwardIndexActivity screen = open(1302);
        ListView list = list(screen, 0);
        // rows counts items only, not header and footer views, so exactly the first page of 20
        // must be in.
        ApiServerRule.idleUntil(() -> rows(list) == 20);

        // The footer tap requests the next page: 20 + 3 = 23 rows, and since 3 is fewer than 20
        // there is nothing more, so the footer hides.
        list.findViewById(R.id.listview_footer_content).performClick();
        ApiServerRule.idleUntil(() -> rows(list) == 23);
        assertEquals(View.GONE, list.findViewById(R.id.listview_footer_content).getVisibility());
    }

    /** A reply with no list key (no rows) reads as an empty page on each tab. */
    @Test
    public void replyWithoutListReadsAsEmptyPage() throws Exception {
        GrowListPage grow = new GrowListPage();
        TaskListPage task = new TaskListPage();
        InviteListPage invite = new InviteListPage();
        // Each reply has list_num 0 and no "list" key; parseJson must not throw, and items must be
        // an empty list, not null, because size is called on it.
        grow.parseJson(new JSONObject("{\"list_num\":0}"));
        task.parseJson(new JSONObject("{\"list_num\":0}"));
        invite.parseJson(new JSONObject("{\"list_num\":0}"));
        assertEquals(0, grow.items.size() + task.items.size() + invite.items.size());
    }

    private static int rows(ListView list) {
        // Once a ListView has headers or footers, its adapter's count includes them, so both are
        // subtracted.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
