/*
 * Robolectric tests drive the exchange tab, the e-card and gift screens and the phone-binding flow
 * against a local API server shared by the whole class, then check both what the screens show and
 * the server's user, gift and exchange tables. Each test starts signed in as user 1, opens a
 * screen through the app's own start methods, and waits on the main looper with idleUntil until
 * server data has arrived before tapping through. Because the server's tables outlive each test,
 * tests that change a user's money, token or phone put the old values back at the end. The tap
 * helper idles 600 ms before every click so that the double-tap guard, reset in setUp, never
 * swallows a click.
 */
package com.baidu.tryplaybox.exchange;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.LoginAssistActivity;
import com.baidu.tryplaybox.exchange.util.ResidueTextHelper;
import com.baidu.tryplaybox.personal.AddressSelectorActivity;
import com.baidu.tryplaybox.personal.BindPhoneActivity;
import com.baidu.tryplaybox.personal.BindPhoneAssistActivity;
import com.baidu.tryplaybox.testing.ApiServerRule;
import com.baidu.tryplaybox.util.ClickThrottle;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import apiserver.Record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The exchange tab and the gift screens against the local API server: what the user sees and what
 * the server's balance, stock and exchange records show afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
    /**
     * One server serves every test in the class, so its rows carry over from test to test unless a
     * test restores them.
     */
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Robolectric's clock starts afresh for each test; the double-tap guard's last tap must too.
        Field last = ClickThrottle.class.getDeclaredField("lastAcquired");
        // The field is static, so setLong takes a null target; -1 stands for no earlier tap, which
        // matters because the looper clock restarts for each test.
        last.setAccessible(true);
        last.setLong(null, -1);
        AppContext.setDeviceIdentifier("866000000000001");
        // Tests that need the unbound user 2 sign in again themselves; setUp always leaves user 1
        // signed in.
        api.login(context, 1);
    }

    /** Taps the view as a person would, once the app's double-tap guard has let go. */
    private static void tap(View view) {
        // Advancing the paused main looper by 600 ms also runs any tasks that fall due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // performClick returns false when no click listener ran, so the assertion fails on a tap
        // at a view that does nothing.
        assertTrue(view.performClick());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Record user(int uid) {
        return api.server().state().table("user").get(uid);
    }

    private Record lastExchange() {
        // The uid is matched as the string "1", so this always reads user 1's rows whoever is
        // signed in; the last row is taken as the newest, and an empty list throws
        // IndexOutOfBoundsException.
        List<Record> rows = api.server().state().table("exchange").findAll("uid", "1");
        return rows.get(rows.size() - 1);
    }

    /** Starts the activity that the last startActivity asked for, as Android would. */
    private static <T extends Activity> T follow(Class<T> type, Intent intent) {
        // Checking the component first makes a wrong start fail as a plain class-name mismatch
        // instead of building the wrong activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start, resume and visible, so its first server
        // request is already queued on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The exchange page of this type, the main screen showing it. */
    private static <T extends Fragment> T exchangePage(MainActivity main, int page, Class<T> type) {
        // Idling first commits pending fragment transactions; without it the fragment lists can
        // still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExchangeIndexFragment) {
                // The pager position is asserted too, so a child fragment that exists but is not
                // the page on screen fails the test.
                assertEquals(page, ((ViewPager) f.getView().findViewById(R.id.pager)).getCurrentItem());
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c)) {
                        return type.cast(c);
                    }
                }
            }
        }
        throw new AssertionError("no exchange page " + type.getSimpleName());
    }

    /**
     * Kept as a field so a test can pause and resume the same main screen to make its pages
     * reload.
     */
    private ActivityController<MainActivity> main;

    /** MainActivity.open(ctx, 2, page) reaching the running main screen (singleTask). */
    private <T extends Fragment> View openExchangePage(int page, Class<T> type) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // open only starts an intent; the test feeds that intent back through newIntent, as a
        // singleTask activity receives it instead of a new instance.
        MainActivity.open(main.get(), 2, page);
        main.newIntent(shadowOf(main.get()).getNextStartedActivity());
        return exchangePage(main.get(), page, type).getView();
    }

    /** Waits for the face values, picks the one labelled label, types the number and confirms. */
    private static void exchangeValue(View page, String label, int inputId, String number) throws Exception {
        LinearLayout values = page.findViewById(R.id.ll_list);
        // The face values arrive from the server asynchronously, so the loop below would find no
        // cells without this wait.
        ApiServerRule.idleUntil(() -> values.getChildCount() > 0);
        for (int i = 0; i < values.getChildCount(); i++) {
            View cell = values.getChildAt(i);
            // Only TextView cells are compared, and every cell whose text matches is tapped, not
            // just the first.
            if (cell instanceof TextView && label.equals(((TextView) cell).getText().toString())) {
                tap(cell);
            }
        }
        // The first condition layout is the state in which the page offers the exchange; any other
        // state means the input and button below would not apply.
        assertEquals(View.VISIBLE, page.findViewById(R.id.gift_condition_1_layout).getVisibility());
        ((EditText) page.findViewById(inputId)).setText(number);
        tap(page.findViewById(R.id.gift_atone_btn));
        // The confirmation dialog's yes button is clicked directly, without the tap delay.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    }

    @Test
    public void recommendPageOpensECardAndPhysicalGift() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.toolbar_cash_btn).performClick();
        ListView list = exchangePage(main, 0, ExchangeRecommendFragment.class).getView()
                .findViewById(R.id.listview);
        // The wait is for the header rows plus two item rows, because the e-card and the physical
        // gift are read at the first two positions after the headers.
        ApiServerRule.idleUntil(() -> list.getChildCount() >= list.getHeaderViewsCount() + 2);

        View ecard = list.getChildAt(list.getHeaderViewsCount());
        assertEquals("购物卡50元", text(ecard, R.id.gift_title));
        tap(ecard);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExchangeECardActivity.class.getName(), intent.getComponent().getClassName());
        // The gift type id travels as a string extra, so it is compared as "1" and not as an int.
        assertEquals("1", intent.getStringExtra("extra_gift_type_id"));

        tap(list.getChildAt(list.getHeaderViewsCount() + 1));
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExchangeGiftInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("extra_gift_type_id"));
    }

    @Test
    public void phoneCreditAndQqCoinsLowerBalance() throws Exception {
        View page = openExchangePage(1, ExchangeTelephoneFragment.class);
        int before = user(1).getInt("money");

        exchangeValue(page, "10元", R.id.et_phone, "13912345678");

        // The "10元" phone credit costs 100 coins: from a balance of 1000 the page must come to
        // show 900, and the server row must agree.
        ApiServerRule.idleUntil(() -> text(page, R.id.tv_userResidue).contains(String.valueOf(before - 100)));
        assertEquals(before - 100, user(1).getInt("money"));
        assertEquals(context.getString(R.string.exchange_phone_success), ShadowToast.getTextOfLatestToast());
        assertEquals("13912345678", lastExchange().get("address"));
        assertEquals("话费10元", lastExchange().get("gift_name"));

        // Reopening builds a new main screen; the balance already stands at before-100, and the
        // "20元" QQ value costs 200 more, so the expected figure is before-300.
        View qq = openExchangePage(2, ExchangeQQFragment.class);
        exchangeValue(qq, "20元", R.id.et_qq, "10001");
        ApiServerRule.idleUntil(() -> text(qq, R.id.tv_userResidue).contains(String.valueOf(before - 300)));
        assertEquals("10001", lastExchange().get("address"));
        assertEquals("Q币20个", lastExchange().get("gift_name"));
        // The other tests spend from the seeded balance.
        user(1).set("money", before);
    }

    @Test
    public void refusedExchangesShowTheServerMessageAndSpendNothing() throws Exception {
        // Without a bound phone the page asks for one.
        api.login(context, 2);
        // User 2 has no bound phone, so the page shows its third condition layout, the one asking
        // for a phone.
        View page = openExchangePage(1, ExchangeTelephoneFragment.class);
        ApiServerRule.idleUntil(() -> page.findViewById(R.id.gift_condition_3_layout).getVisibility() == View.VISIBLE);

        api.login(context, 1);
        // Pause and resume make the page reload under user 1, so the exchange below is made as the
        // bound user.
        main.pause().resume();
        int money = user(1).getInt("money");
        String token = user(1).get("token");
        // A number that is no mobile number.
        exchangeValue(page, "10元", R.id.et_phone, "12345");
        ApiServerRule.idleUntil(() -> "请输入正确的手机号码".equals(ShadowToast.getTextOfLatestToast()));

        // The coins were spent elsewhere after the page showed the balance.
        user(1).set("money", 50);
        exchangeValue(page, "10元", R.id.et_phone, "13912345678");
        ApiServerRule.idleUntil(() -> "余额不足，无法兑换".equals(ShadowToast.getTextOfLatestToast()));
        // The balance is still exactly 50, which shows the refused exchange took nothing.
        assertEquals(50, user(1).getInt("money"));
        // The reload that follows shows what is left and asks the user to earn more.
        ApiServerRule.idleUntil(() -> page.findViewById(R.id.gift_condition_2_layout).getVisibility() == View.VISIBLE);

        // Signed out elsewhere: back in the app, the page's reload (ret 600) opens the login screen.
        user(1).set("token", "signed-out");
        // With the token changed on the server, the reload on resume is rejected and the app must
        // open the login screen.
        main.pause().resume();
        ApiServerRule.idleUntil(ExchangeTest::loginOpened);
        // Both the money and the token go back to what they were, since later tests sign in as
        // user 1 with them.
        user(1).set("money", money).set("token", token);
    }

    @Test
    public void spentBalanceAsksToEarnMore() throws Exception {
        // The coins were spent elsewhere after sign-in: the pages go by the server's 0.
        int money = user(1).getInt("money");
        user(1).set("money", 0);
        // Each openExchangePage call builds a new main screen and replaces the main field; both
        // pages must fall back to the second condition layout once their values load.
        for (View view : new View[] {openExchangePage(1, ExchangeTelephoneFragment.class),
                openExchangePage(2, ExchangeQQFragment.class)}) {
            LinearLayout values = view.findViewById(R.id.ll_list);
            ApiServerRule.idleUntil(() -> values.getChildCount() > 0);
            assertEquals(View.VISIBLE, view.findViewById(R.id.gift_condition_2_layout).getVisibility());
        }
        user(1).set("money", money);
    }

    @Test
    public void bindingOnTheECardPageSpendsNothing() throws Exception {
        // With 500 coins, enough to exchange, binding is the only condition that is left unmet,
        // and the later check that 500 remains proves that binding spent nothing.
        user(2).set("money", 500);
        api.login(context, 2);
        // Started from the application context, so the intent is read from the application's
        // shadow and not from an activity's.
        ExchangeECardActivity.start(context, 1);
        ExchangeECardActivity screen = follow(ExchangeECardActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ApiServerRule.idleUntil(() -> screen.findViewById(R.id.gift_condition_4_layout).getVisibility() == View.VISIBLE);

        tap(screen.findViewById(R.id.gift_gobind_btn));
        BindPhoneAssistActivity assist = follow(BindPhoneAssistActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The assist screen starts the bind screen for a result; Robolectric does not route that
        // result back, so receiveResult below hands it over by hand.
        Intent bindIntent = shadowOf(assist).getNextStartedActivityForResult().intent;
        BindPhoneActivity bind = follow(BindPhoneActivity.class, bindIntent);
        ((EditText) bind.findViewById(R.id.phone)).setText("13800000002");
        bind.findViewById(R.id.obtion).performClick();
        // Tapping obtain makes the server store a bind code on user 2; the test waits for it and
        // then types that same code.
        ApiServerRule.idleUntil(() -> !user(2).get("bind_code").isEmpty());
        ((EditText) bind.findViewById(R.id.validate)).setText(user(2).get("bind_code"));
        bind.findViewById(R.id.commit).performClick();
        ApiServerRule.idleUntil(bind::isFinishing);
        shadowOf(assist).receiveResult(bindIntent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());

        // Bound: the page offers the exchange, and only the exchange button spends.
        ApiServerRule.settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.gift_condition_1_layout).getVisibility());
        assertEquals(500, user(2).getInt("money"));
        // User 2 is put back to 300 coins and no phone.
        user(2).set("money", 300).set("phone", "");
    }

    private static boolean loginOpened() {
        // getNextStartedActivity removes the intent it returns, so each poll looks at the next
        // started activity until the login screen turns up.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next != null && LoginAssistActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void eCardExchangeShowsCodeToCopy() throws Exception {
        int before = user(1).getInt("money");
        ExchangeECardActivity.start(context, 1);
        ExchangeECardActivity screen = follow(ExchangeECardActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A non-empty cost field is the sign that the gift details have loaded.
        ApiServerRule.idleUntil(() -> !text(screen.loadingView, R.id.gift_cost).isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.gift_condition_1_layout).getVisibility());

        tap(screen.findViewById(R.id.gift_atone_btn));
        ApiServerRule.idleUntil(screen::isFinishing);
        // The e-card costs 500 coins, taken only once the exchange button was tapped and the
        // screen finished.
        assertEquals(before - 500, user(1).getInt("money"));
        ExchangeECardSuccessActivity done = follow(ExchangeECardSuccessActivity.class,
                shadowOf(screen).getNextStartedActivity());
        String code = lastExchange().get("card");
        assertEquals(code, text(done.getWindow().getDecorView(), R.id.exchange_card));
        // The expected active time is formatted by the same helper the screen uses, so the test
        // does not depend on the text format.
        assertEquals(ResidueTextHelper.activeTimeText(done, 1924963200000L).toString(),
                text(done.getWindow().getDecorView(), R.id.exchange_active_time));

        tap(done.findViewById(R.id.exchange_copy_btn));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(context.getString(R.string.exchange_copy_success), ShadowToast.getTextOfLatestToast());

        tap(done.findViewById(R.id.exchange_gohome_layout));
        Intent home = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Going home sends the main screen an index extra of "0", passed as a string.
        assertEquals("0", home.getStringExtra("index"));
    }

    @Test
    public void physicalGiftGoesToSavedAddress() throws Exception {
        int before = user(1).getInt("money");
        ExchangeGiftInfoActivity.start(context, 2);
        ExchangeGiftInfoActivity screen = follow(ExchangeGiftInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ApiServerRule.idleUntil(() -> "蓝牙耳机".equals(text(screen.loadingView, R.id.gift_title)));

        // Two of the five are left: the counter stops there.
        tap(screen.findViewById(R.id.giftinfo_add_btn));
        tap(screen.findViewById(R.id.giftinfo_add_btn));
        assertEquals("2", text(screen.loadingView, R.id.giftinfo_num));
        assertEquals(context.getString(R.string.exchange_gift_num_fail, "2"), ShadowToast.getTextOfLatestToast());

        tap(screen.findViewById(R.id.gift_atone_btn));
        // Exchanging a physical gift first asks for an address by starting the selector for a
        // result.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AddressSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The selector returns the picked address as its commit does.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra(AddressSelectorActivity.addressIdExtra, 1401L));

        // The exchange request is sent only once the address result arrives, and the screen
        // finishes when it succeeds.
        ApiServerRule.idleUntil(screen::isFinishing);
        assertEquals(context.getString(R.string.exchange_success), ShadowToast.getTextOfLatestToast());
        // Two units at 300 coins each give the 600 taken.
        assertEquals(before - 600, user(1).getInt("money"));
        // Three of the five were used before, and the two exchanged here bring number_used to 5.
        assertEquals(5, api.server().state().table("gift").get(2).getInt("number_used"));
        assertEquals("2", lastExchange().get("number"));
        assertTrue(lastExchange().get("address").contains("中关村大街1号"));
    }
}
