/*
 * Static helpers shared by the task tests, keeping no state of their own. setStatus and userTask
 * read and write the test server's user_task table while holding the state's lock. install makes
 * the shadow package manager report a package with a version code and a launcher activity.
 * nextStarted and open consume the queue of activities the application has started, withText
 * searches a view tree, and freshTaps resets ClickThrottle's static.
 */
package com.baidu.tryplaybox.task;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.tryplaybox.testing.ApiServerRule;
import com.baidu.tryplaybox.util.ClickThrottle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import apiserver.Record;
import apiserver.State;
import apiserver.Table;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the task and home tests share: a user's task status on the server, an app installed as
 * the package manager reports it, and the screens the app starts.
 */
public final class TaskScreens {
    /** Task 1 of the seed data: an app with a trial of 180 s and a commit form. */
    public static final String PKG = "com.example.xiaoxiaole";

    private TaskScreens() {
    }

    /** Sets the user's status for the task on the server; 0 drops the user's record of it. */
    public static void setStatus(ApiServerRule api, int uid, int taskId, int status) {
        State state = api.server().state();
        synchronized (state) {
            Table table = state.table("user_task");
            // userTask takes the same lock again, which Java allows for the thread that already
            // holds it; any existing record is removed first, so a status change replaces it
            // instead of adding a second one.
            Record mine = userTask(api, uid, taskId);
            if (mine != null) {
                table.remove(mine.getInt("id"));
            }
            // Zero or a negative status only removes; setStatus(api, 1, 3, 0), for example, leaves
            // user 1 with no record of task 3.
            if (status > 0) {
                table.add(new Record().set("uid", uid).set("task_id", taskId).set("status", status));
            }
        }
    }

    /** The user's record of the task on the server, or null. */
    public static Record userTask(ApiServerRule api, int uid, int taskId) {
        State state = api.server().state();
        synchronized (state) {
            // findAll matches uid as a string while task_id is compared as an int, and the first
            // matching record is returned.
            for (Record r : state.table("user_task").findAll("uid", String.valueOf(uid))) {
                if (r.getInt("task_id") == taskId) {
                    return r;
                }
            }
            return null;
        }
    }

    /** Installs the package at the version, with a launcher activity, as Android reports it. */
    public static void install(String pkg, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // Installing the package again with another version code replaces what the package manager
        // reports, which is how TaskDetailTest switches from 12 to 11.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // The launcher is always PKG.MainActivity, the class name TaskDetailTest and
        // TaskMonitorTest look for when start launches the app.
        ComponentName launcher = new ComponentName(pkg, pkg + ".MainActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addIntentFilterForActivity(launcher, filter);
        } catch (Exception e) {
            // The checked exception becomes an AssertionError, so callers need not declare it and
            // a failure still stops the test.
            throw new AssertionError(e);
        }
    }

    /** The next activity the app started (others started before it are skipped), or null. */
    public static Intent nextStarted(String className) {
        Intent intent;
        // Every intent taken off the queue is gone, matching or not, so a later call cannot see an
        // activity started before the one returned; null means the queue ran empty with no match.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(className)) {
                return intent;
            }
        }
        return null;
    }

    /** Builds the next activity of this class that the app started, as Android would. */
    public static <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent intent = nextStarted(type.getName());
        if (intent == null) {
            throw new AssertionError(type.getSimpleName() + " was not started");
        }
        // setup drives the activity through create, start and resume with the intent the app
        // built, so its extras reach the activity.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The first visible view under root whose text is text, or null. */
    public static View withText(View root, String text) {
        // An invisible or gone view hides its whole subtree, so nothing beneath it is searched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lets the next tap through ClickThrottle, whose last tap may come from an earlier test (its
     * clock starts again with each test, the static does not).
     */
    public static void freshTaps() {
        try {
            Field last = ClickThrottle.class.getDeclaredField("lastAcquired");
            last.setAccessible(true);
            // setLong with a null target works because lastAcquired is static; -1 is the value
            // written before each test.
            last.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
