/*
 * Drives MainActivity under Robolectric against the local API server held by the class rule and
 * checks what the home tab shows and where its taps lead. Each test first logs a user in or out,
 * then builds the activity. It waits with idleUntil for the server's replies to reach the views.
 * It then reads the next started intent through nextStarted to see where each tap went. The
 * helpers title and bannerPage only look views up inside the built activity; bannerPage relies on
 * each banner page carrying its advert index as its view tag.
 */
package com.baidu.tryplaybox.home;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.LoginAssistActivity;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.common.WebViewActivity;
import com.baidu.tryplaybox.invite.InviteActivity;
import com.baidu.tryplaybox.signin.SignInActivity;
import com.baidu.tryplaybox.task.TaskDetailActivity;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.baidu.tryplaybox.task.TaskScreens.nextStarted;
import static com.baidu.tryplaybox.testing.ApiServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab on first display: the server's adverts in the banner and its recommended tasks in
 * the grid; taps route by the advert's type, to a task, through the login check to the
 * shortcuts, and "more" to the task tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * One server serves both tests of the class, so any state one test changes on it is seen by
     * the other.
     */
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    /**
     * Application context that api.login uses to store the logged-in account before the activity
     * is built.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Finds the grid slot by id, then its task_title view; a slot id that is not in the layout
     * throws a NullPointerException here rather than failing an assertion.
     */
    private static String title(MainActivity main, int slot) {
        return ((TextView) main.findViewById(slot).findViewById(R.id.task_title)).getText().toString();
    }

    /** The banner page showing the advert at index. */
    private static View bannerPage(ViewPager pages, int index) {
        // Only pages currently attached as children of the pager are searched, and the tag is
        // compared with Integer.equals, so a page tagged with another type or not attached counts
        // as missing.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (Integer.valueOf(index).equals(pages.getChildAt(i).getTag())) {
                return pages.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page " + index);
    }

    @Test
    public void bannerAndGridFromServerRouteTaps() throws Exception {
        // Logging in before setup means the home tab's first requests already go out as user 1.
        api.login(context, 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View banner = main.findViewById(R.id.ads_banner);
        // The first grid slot may not be found yet, so it is null-checked before its visibility is
        // read; both conditions must hold before the titles are compared.
        idleUntil(() -> banner.getVisibility() == View.VISIBLE && main.findViewById(R.id.recommend_item_1) != null
                && main.findViewById(R.id.recommend_item_1).getVisibility() == View.VISIBLE);
        assertEquals("消消乐大师", title(main, R.id.recommend_item_1));
        assertEquals("极速赛车", title(main, R.id.recommend_item_2));
        assertEquals("天气通", title(main, R.id.recommend_item_3));
        // The server offers three recommended tasks, so only slots 1 to 3 are filled and slot 4
        // stays GONE.
        assertEquals(View.GONE, main.findViewById(R.id.recommend_item_4).getVisibility());

        ViewPager pages = banner.findViewById(R.id.cbLoopViewPager);
        // One page-turning dot per advert, so two dots means both server adverts reached the
        // banner.
        assertEquals(2, ((ViewGroup) banner.findViewById(R.id.loPageTurningPoint)).getChildCount());
        int shown = pages.getCurrentItem();
        // Running the main looper 3000 ms ahead must turn the banner exactly one page, from shown
        // to shown + 1; no turn, or two turns, within that window fails the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(shown + 1, pages.getCurrentItem());
        // Routing depends on the advert: advert 0 opens task detail with task_id "1", and advert 1
        // opens the web view with its page address in flag_url.
        bannerPage(pages, 0).performClick();
        assertEquals("1", nextStarted(TaskDetailActivity.class.getName()).getStringExtra("task_id"));
        bannerPage(pages, 1).performClick();
        assertEquals("http://web.example/act/shaidan.html",
                nextStarted(WebViewActivity.class.getName()).getStringExtra("flag_url"));

        // A tap on grid slot 2 opens task detail with that task's id, "2".
        main.findViewById(R.id.recommend_item_2).performClick();
        assertEquals("2", nextStarted(TaskDetailActivity.class.getName()).getStringExtra("task_id"));
        // User 1 is logged in, so the sign-in shortcut starts SignInActivity directly, with no
        // login step.
        main.findViewById(R.id.home_sign_layout).performClick();
        assertNotNull(nextStarted(SignInActivity.class.getName()));

        // "More" restarts MainActivity; handing that intent back through newIntent is what
        // switches it to the mission tab, which the checked radio button and pager page 1 confirm.
        main.findViewById(R.id.home_recommendview).findViewById(R.id.item_more).performClick();
        controller.newIntent(nextStarted(MainActivity.class.getName()));
        assertTrue(((RadioButton) main.findViewById(R.id.toolbar_mission_btn)).isChecked());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
    }

    @Test
    public void shortcutAsksLoginFirst() throws Exception {
        // Logging out before setup makes the shortcut below find no account.
        AccountManager.getInstance().logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        nextStarted("");

        // Without an account, the invite shortcut must start the login screen and must not start
        // InviteActivity.
        main.findViewById(R.id.home_invite_layout).performClick();
        assertNotNull(nextStarted(LoginAssistActivity.class.getName()));
        assertNull(nextStarted(InviteActivity.class.getName()));
    }
}
