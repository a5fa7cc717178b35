/*
 * Drives the exchange-log and money-detail screens under Robolectric against the test API server
 * held by the class rule, with user 1 signed in before each test. Each test builds the activity
 * and then waits with idleUntil until the asynchronous load has filled the list. Only after that
 * does it read rows, which ListRows locates by their title text. The last test removes the active
 * network first and checks that the money screen still comes up, with no rows.
 */
package com.baidu.tryplaybox.personal;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The exchange log and the money detail list what the server recorded for user 1: two exchanges
 * (phone credit, and a card whose password can be copied) and four money movements ending at 1250.
 */
@RunWith(RobolectricTestRunner.class)
public class LogsTest {
    /**
     * A class rule, so one server instance serves every test in this class.
     */
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws InterruptedException {
        // The device identifier is set before every login; PersonalTabTest shows that an empty one
        // makes the account screens refuse to open.
        AppContext.setDeviceIdentifier("866000000000001");
        api.login(context, 1);
    }

    /**
     * Casts to TextView, so the id must name a TextView inside the row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void exchangeLogListsTheExchangesAndCopiesACardPassword() throws Exception {
        CashLogListActivity screen = Robolectric.buildActivity(CashLogListActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Rows arrive asynchronously, so the test waits for exactly the two exchanges that user 1
        // has.
        ApiServerRule.idleUntil(() -> ListRows.count(root) == 2);

        assertEquals("兑换成功", text(ListRows.find(root, "10元话费"), R.id.function));
        assertEquals("消耗10元", text(ListRows.find(root, "10元话费"), R.id.item_desc));
        View card = ListRows.find(root, "20元购物卡");
        // Clicking the action label of a card row must both toast and put the password on the
        // clipboard; the next two assertions check each effect.
        card.findViewById(R.id.function).performClick();
        assertEquals("卡密已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("8866123456780001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The card's row, reused for the phone credit (the older, second row), copies nothing.
        ListView list = root.findViewById(R.id.listview);
        // Passing the card's view as convertView makes the adapter recycle it for the phone-credit
        // row at position 1. The adapter must reset the click binding, or this row would copy the
        // card password. The list wraps its adapter in a HeaderViewListAdapter, so the position is
        // given to the wrapped adapter and header rows are not counted.
        View reused = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(1, card, list);
        assertEquals("兑换成功", text(reused, R.id.function));
        // Equal toast counts before and after the click show that no copy toast fired.
        int toasts = ShadowToast.shownToastCount();
        reused.findViewById(R.id.function).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void moneyDetailShowsTheBalanceAndEachMovement() throws Exception {
        MoneyDetailListActivity screen = Robolectric.buildActivity(MoneyDetailListActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        TextView balance = root.findViewById(R.id.account_balance);
        // Waits for both the four rows and the balance header, so no assertion runs against a
        // half-loaded screen.
        ApiServerRule.idleUntil(() -> ListRows.count(root) == 4 && balance.getText().toString().equals("1250"));

        View spent = ListRows.find(root, "兑换20元购物卡");
        // A spending row shows a signed cost and the balance after it; an income row carries a
        // plus sign.
        assertEquals("-20", text(spent, R.id.detail_cost));
        assertEquals("余额：1250元", text(spent, R.id.detail_desc));
        assertEquals("+1200", text(ListRows.find(root, "完成试玩任务"), R.id.detail_cost));
    }

    @Test
    public void moneyDetailSurvivesAFailedFirstLoad() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the first load fails; the test only checks that the activity
        // still builds and shows an empty list, without waiting.
        shadowOf(cm).setActiveNetworkInfo(null);

        MoneyDetailListActivity screen = Robolectric.buildActivity(MoneyDetailListActivity.class).setup().get();

        assertEquals(0, ListRows.count(screen.getWindow().getDecorView()));
    }
}
