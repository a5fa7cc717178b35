/*
 * Tests how the app handles push messages under Robolectric, with user 1 signed in and the main
 * screen marked not visible before each test. deliver passes a JSON message to PushAgent and
 * fetches the notification it posts, looked up by the hash of msg_id. Tests then send the
 * notification's content or delete PendingIntent and idle the main looper, so the receivers and
 * the activity starts actually run. message builds the JSON in a fixed shape, with title, text and
 * ticker derived from the id. load runs LoadingActivity until it finishes and collects every
 * screen it started. Tapping while the app runs opens the target directly, otherwise the guide and
 * the loading screen come first.
 */
package com.baidu.tryplaybox.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.GuideActivity;
import com.baidu.tryplaybox.LoadingActivity;
import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.common.WebViewActivity;
import com.baidu.tryplaybox.exchange.ExchangeECardActivity;
import com.baidu.tryplaybox.exchange.ExchangeGiftInfoActivity;
import com.baidu.tryplaybox.task.TaskDetailActivity;
import com.baidu.tryplaybox.testing.ApiServerRule;
import com.umeng.message.PushAgent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotification;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages (issue 15): registration binds the user's alias, a pushed message becomes the
 * app's own notification, and its tap opens the screen the message names, at once while the app
 * runs, else through the guide and the loading screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDevice() throws InterruptedException {
        // A fresh process with no main screen, on a phone whose device id is known; user 1 signed in.
        AppContext.setMainActivityVisible(false);
        AppContext.setDeviceIdentifier("866000000000001");
        api.login(app, 1);
    }

    @Test
    public void registrationBindsAliasOfLoggedInUser() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Registration finishes asynchronously after the main screen starts, so the test waits for
        // the alias of type shiwan, which must become the user id, "1".
        ApiServerRule.idleUntil(() -> PushAgent.getInstance(app).getAlias("shiwan") != null);

        assertEquals("1", PushAgent.getInstance(app).getAlias("shiwan"));
    }

    @Test
    public void pushedMessageShowsNotificationAndItsDismissalIsTracked() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        JSONObject msg = message("m1", "101", "task_id", "7");
        // With play_sound false the defaults hold vibrate and lights only; DEFAULT_SOUND must be
        // absent.
        msg.getJSONObject("body").put("play_sound", false);

        Notification n = deliver(msg);
        ShadowNotification shadow = shadowOf(n);
        // The strings come from message, which derives each from the id: "m1" gives 标题m1, 正文m1 and
        // 提示m1.
        assertEquals("标题m1", shadow.getContentTitle());
        assertEquals("正文m1", shadow.getContentText());
        assertEquals("提示m1", n.tickerText);
        assertEquals(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS, n.defaults);
        // Android shows a notification only on a channel and hands a manifest receiver only
        // broadcasts addressed to the app (API 26+); a PendingIntent states its mutability (31+).
        assertEquals("push", n.getChannelId());
        // Both the tap and the dismissal intents must name the app's package and be immutable.
        for (PendingIntent pi : new PendingIntent[] {n.contentIntent, n.deleteIntent}) {
            assertEquals(app.getPackageName(), shadowOf(pi).getSavedIntent().getPackage());
            assertTrue(shadowOf(pi).isImmutable());
        }

        // Sending the delete intent and idling runs the dismissal receiver, which logs the message
        // id under the UTrack tag.
        n.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("UTrack").stream().anyMatch(l -> l.msg.equals("dismissed m1")));
    }

    @Test
    public void tapOpensTargetOfEachPushTypeWhileAppRuns() throws Exception {
        // Running the loading screen first and then building the main screen from the Intent it
        // started brings the app into its running state, so taps open their targets directly.
        List<Intent> opened = load(new Intent(app, LoadingActivity.class));
        Robolectric.buildActivity(MainActivity.class, opened.get(0)).setup();

        // Each row pairs a message with the screen it should open, the extra to check and its
        // value. Push type 102 picks the screen by its type field: 1 and 2 open the two exchange
        // screens, while 3, 4 and the unknown 9 open main with page 1, 2 and 0. Type 106 builds
        // the URL from the text field, and an unknown push type falls back to the main screen.
        Object[][] cases = {
                // message extra -> screen, the extra it reads, its value
                {message("a", "1", "weburl", "http://h.example/a"), WebViewActivity.class, "flag_url", "http://h.example/a"},
                {message("b", "1"), MainActivity.class, "index", null},
                {message("c", "101", "task_id", "7"), TaskDetailActivity.class, "task_id", "7"},
                {message("d", "104", "task_id", "8"), TaskDetailActivity.class, "task_id", "8"},
                {message("e", "102", "gift_id", "3", "type", "1"), ExchangeECardActivity.class, "extra_gift_type_id", "3"},
                {message("f", "102", "gift_id", "4", "type", "2"), ExchangeGiftInfoActivity.class, "extra_gift_type_id", "4"},
                {message("g", "102", "type", "3"), MainActivity.class, "page", "1"},
                {message("h", "102", "type", "4"), MainActivity.class, "page", "2"},
                {message("i", "102", "type", "9"), MainActivity.class, "page", "0"},
                {message("j", "103", "url", "http://h.example/j"), WebViewActivity.class, "flag_url", "http://h.example/j"},
                {message("k", "105", "url", "http://h.example/k"), WebViewActivity.class, "flag_url", "http://h.example/k"},
                {message("l", "106", "text", "abc"), WebViewActivity.class, "flag_url", "http://api.example/api/v1/message/info?p=abc"},
                {message("m", "999"), MainActivity.class, "index", null},
        };
        for (Object[] c : cases) {
            // Every case posts a new notification and sends its tap intent; idling then lets the
            // receiver start the screen from the application context.
            deliver((JSONObject) c[0]).contentIntent.send();
            shadowOf(Looper.getMainLooper()).idle();

            Intent started = shadowOf(app).getNextStartedActivity();
            // The message JSON serves as the assertion message, naming the failing case.
            String name = ((JSONObject) c[0]).toString();
            assertEquals(name, ((Class<?>) c[1]).getName(), started.getComponent().getClassName());
            // A null expected value means the screen must be started without that extra.
            assertEquals(name, c[3], started.getStringExtra((String) c[2]));
        }
    }

    @Test
    public void tapWhileAppIsNotRunningGoesThroughGuideAndLoading() throws Exception {
        // The guide is already marked done, yet the tap must still go through GuideActivity first.
        AppContext.markGuideDone();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Notification n = deliver(message("t", "101", "task_id", "7"));
        // Destroying the main screen after the notification is posted leaves the app not running
        // when the tap arrives.
        main.pause().stop().destroy();

        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        Robolectric.buildActivity(GuideActivity.class, guide).setup();
        // The guide hands over to the loading screen, and load runs that screen to the end.
        List<Intent> opened = load(shadowOf(app).getNextStartedActivity());

        // Loading opens exactly two screens: the main screen and the task the message names, with
        // its task_id carried over.
        assertEquals(2, opened.size());
        assertEquals(MainActivity.class.getName(), opened.get(0).getComponent().getClassName());
        assertEquals(TaskDetailActivity.class.getName(), opened.get(1).getComponent().getClassName());
        assertEquals("7", opened.get(1).getStringExtra("task_id"));
    }

    @Test
    public void defaultHandlersToastCustomMessages() throws Exception {
        // Before the main screen sets the push service, the app's default handlers get messages.
        JSONObject custom = message("c1", null);
        // A custom display type shows no notification, so the message is passed straight to the
        // agent, and the default handler toasts the body's custom field.
        custom.put("display_type", "custom");
        custom.getJSONObject("body").put("custom", "自定义消息");
        PushAgent.getInstance(app).deliver(app, custom.toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("自定义消息", ShadowToast.getTextOfLatestToast());

        JSONObject action = message("c2", null);
        // Builder id 1 selects the app's notification_view layout, and after_open go_custom makes
        // the tap toast the custom text.
        action.getJSONObject("body").put("builder_id", 1).put("after_open", "go_custom").put("custom", "自定义动作");
        Notification n = deliver(action);
        assertEquals(R.layout.notification_view, n.contentView.getLayoutId());
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("自定义动作", ShadowToast.getTextOfLatestToast());
    }

    /** A message of the given push type with the given extra pairs (no type: no extra). */
    private static JSONObject message(String id, String pushType, String... pairs) throws Exception {
        // Title, text and ticker are derived from the id, so each test can predict what the
        // notification shows.
        JSONObject body = new JSONObject().put("title", "标题" + id).put("text", "正文" + id)
                .put("ticker", "提示" + id);
        JSONObject msg = new JSONObject().put("msg_id", id).put("body", body);
        if (pushType != null) {
            JSONObject extra = new JSONObject().put("push_type", pushType);
            // Pairs are read two at a time as key and value; an odd count would throw
            // ArrayIndexOutOfBoundsException at pairs[i + 1].
            for (int i = 0; i < pairs.length; i += 2) {
                extra.put(pairs[i], pairs[i + 1]);
            }
            msg.put("extra", extra);
        }
        return msg;
    }

    /** Delivers the message through the push stand-in and returns the notification it shows. */
    private Notification deliver(JSONObject msg) throws Exception {
        PushAgent.getInstance(app).deliver(app, msg.toString());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the hash of msg_id, so two messages with the same id
        // would share one notification slot.
        Notification n = shadowOf(nm).getNotification(msg.getString("msg_id").hashCode());
        assertNotNull(n);
        return n;
    }

    /** Runs the loading screen started with the intent until it finishes; the screens it opened. */
    private List<Intent> load(Intent intent) throws Exception {
        // The battery reports as a phone's, which the loading screen waits for.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING));
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        // Each poll advances the main looper's clock by 100 ms so the loading screen's delayed
        // steps run, until it finishes.
        ApiServerRule.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return loading.isFinishing();
        });
        List<Intent> opened = new ArrayList<>();
        // Drains every Intent started so far, leaving none for the next getNextStartedActivity
        // call.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened.add(0, i); // the latest comes first
        }
        return opened;
    }
}
