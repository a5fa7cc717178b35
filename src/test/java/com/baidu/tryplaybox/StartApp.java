/*
 * Drives the app's startup screen by screen under Robolectric against the local API server,
 * printing each screen's visible texts. start brings the server up and stops it in a finally
 * block. run sends the sticky battery broadcast, then works a queue of intents that begins with
 * the launcher intent: it builds each activity, lets the main looper settle, prints the screen,
 * and plays the user or host on the guide and loading screens. The intents each screen started are
 * read from the application shadow and appended to the queue, so screens are visited in start
 * order, at most 20. All output goes through say.
 */
package com.baidu.tryplaybox;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.tryplaybox.account.utils.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, "Start"): starts the local API server, then the app as Android
 * starts it under Robolectric, its host here: the manifest's Application, the launcher activity,
 * then each activity that the app starts, printing each screen with the texts it shows. It does the
 * host's part only: the battery broadcast that Android keeps sticky, the clock of the main looper,
 * and the user's tap on the guide's last page. Its name keeps it out of the test run; run it with
 * {@code mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Milliseconds per round in settle: the looper clock and the real clock each advance this much
     * per round, so settle(activity, 1000) runs at most 20 rounds.
     */
    private static final long STEP = 50;

    @Test
    public void start() throws Exception {
        // The server has to be up before any activity is built, because the screens send their
        // requests to it as soon as they are created.
        say("本地 API 服务器: " + ApiServer.start() + " (api.server)");
        try {
            run();
        } finally {
            // In finally, so the server is stopped whether run returns or throws.
            ApiServer.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        say("Application: " + app.getClass().getName());
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 80);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        // Sticky, so a receiver the app registers later still gets this intent at registration, as
        // it would on a device: charging, level 80 of scale 100.
        app.sendStickyBroadcast(battery);
        say("(host) sticky broadcast " + Intent.ACTION_BATTERY_CHANGED + " (status charging), as Android keeps it");

        List<Intent> started = new ArrayList<>();
        started.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Ends when no started screen is left or after 20 screens, which bounds screens that keep
        // starting one another.
        for (int screens = 0; !started.isEmpty() && screens < 20; screens++) {
            Intent launch = started.remove(0);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            // setup takes the activity through create, start and resume, so its first requests are
            // already sent when settle begins.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
            Activity activity = controller.get();
            // Up to 1 s for first replies and short delays; settle returns early once the activity
            // finishes.
            settle(activity, 1000);
            show(activity);
            // A guide that finished during create has no pager to tap (StartupTest shows such a
            // guide has no guidePages view).
            if (activity instanceof GuideActivity && !activity.isFinishing()) {
                tapLastGuidePage(activity);
            } else if (activity instanceof LoadingActivity) {
                say("(host) idling the main looper while the loading screen checks and waits its 2 s");
                // A 20 s budget, far longer than the screen's 2 s wait, so server replies and the
                // delayed step both have time.
                settle(activity, 20000);
                if (!activity.isFinishing()) {
                    say("loading screen still up after 20 s:");
                    show(activity);
                }
                say("   device id sent in APPAGENT: \"" + AppContext.getDeviceIdentifier() + "\"; signed-in uid: "
                        + AccountManager.getInstance().getUid(app));
            }
            // Robolectric hands the started activities back newest first.
            List<Intent> next = new ArrayList<>();
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                // Inserting at index 0 reverses that order: starts A then B are handed back as B,
                // A and end up as [A, B].
                next.add(0, intent);
            }
            for (Intent i : next) {
                say("-> started " + i.getComponent().getShortClassName());
            }
            if (activity.isFinishing()) {
                say("   (" + type.getSimpleName() + " finished)");
                // A finished activity is taken through pause, stop and destroy, as Android would
                // do once it is gone.
                controller.pause().stop().destroy();
            }
            // Appended after screens already waiting, so each screen's successors are visited in
            // the order they were started.
            started.addAll(next);
        }
        say(started.isEmpty() ? "no further screen was started; the app waits for the user here."
                : "stopped after 20 screens.");
    }

    /** Swipes to the last guide page and taps it, as a user would. */
    private void tapLastGuidePage(Activity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.guidePages);
        // With 3 pages the count is 3 and last is index 2.
        int last = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(last, false);
        // The idle lets the pager lay out the page it jumped to before its children are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Only the first page with a click listener is tapped; if none has one, nothing is
            // tapped and nothing is printed.
            if (page.hasOnClickListeners()) {
                say("(user) swipes through the " + (last + 1) + " guide pages (pictures, no text) and taps the last");
                page.performClick();
                return;
            }
        }
    }

    /**
     * Idles the main looper, its clock moving with the real one so that replies from the API
     * server (real threads) and delayed tasks both arrive, until the activity finishes or
     * the time is up.
     */
    private void settle(Activity activity, long millis) throws InterruptedException {
        for (long t = 0; t < millis && !activity.isFinishing(); t += STEP) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP));
            // The real sleep gives the server's threads real time to answer; advancing only the
            // looper clock would not let their replies arrive.
            Thread.sleep(STEP);
        }
        // One last idle runs whatever is due at the current clock, including work posted in the
        // last round.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(Activity activity) {
        say("== " + activity.getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing and belongs to this activity is printed, so a dialog
        // left from an earlier screen is not listed again.
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            texts.add("[对话框]");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        for (String text : texts) {
            say("   " + text);
        }
        if (ShadowToast.getLatestToast() != null) {
            say("   [toast] " + ShadowToast.getTextOfLatestToast());
            // The reset keeps the same toast from being printed again under the next screen.
            ShadowToast.reset();
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString().trim();
            // An empty EditText is listed by its hint in parentheses, so empty input fields still
            // show up.
            if (text.isEmpty() && tv instanceof EditText && tv.getHint() != null) {
                text = "(" + tv.getHint() + ")";
            }
            if (!text.isEmpty()) {
                // Newlines become spaces so each text prints as one line.
                texts.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
