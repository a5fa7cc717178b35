/*
 * Maps navigation ids to activity classes and builds the Bundles that describe a target screen.
 * Each create method stores its id under the UI key, plus its own extras. startNavigation reads
 * that id back, picks the class from the screens table, copies every extra into an Intent and
 * starts it as a new task. The ready flag lives on the AppContext application object, not in this
 * class.
 */
package com.baidu.tryplaybox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.baidu.tryplaybox.common.WebViewActivity;
import com.baidu.tryplaybox.exchange.ExchangeECardActivity;
import com.baidu.tryplaybox.exchange.ExchangeGiftInfoActivity;
import com.baidu.tryplaybox.task.TaskDetailActivity;

import java.util.Set;

public class NavigationBundles {

    /**
     * Lookup from NAV_* id to activity class, filled once by the static block; for an id with no
     * entry, screens.get returns null.
     */
    private static SparseArray<Class<?>> screens = new SparseArray<Class<?>>();

    private static final String FLAG_WEB_URL = "flag_url";

    private static final String FLAG_WEB_TITLE = "flag_title";

    private static final String FLAG_FEEDBACK = "flag_feedback";

    private static final String FLAG_TASK_ID = "task_id";

    private static final String FLAG_GIFT_TYPE_ID = "extra_gift_type_id";

    protected static final String FLAG_UI = "UI";

    private static final String FLAG_INDEX = "index";

    private static final String FLAG_PAGE = "page";

    public static final int NAV_HOME = 1;

    public static final int NAV_WEB = 2;

    public static final int NAV_TASK = 3;

    public static final int NAV_ECARD = 4;

    public static final int NAV_GIFT = 5;

    static {
        screens.append(NAV_HOME, MainActivity.class);
        screens.append(NAV_WEB, WebViewActivity.class);
        screens.append(NAV_TASK, TaskDetailActivity.class);
        screens.append(NAV_ECARD, ExchangeECardActivity.class);
        screens.append(NAV_GIFT, ExchangeGiftInfoActivity.class);
    }

    /**
     * Both ready methods cast the application context to AppContext, so the app's Application
     * class must be AppContext, or a ClassCastException follows.
     */
    public static boolean isReady(Context context) {
        return ((AppContext) context.getApplicationContext()).getReady();
    }

    public static void setReady(Context context, boolean ready) {
        ((AppContext) context.getApplicationContext()).setReady(ready);
    }

    public static Bundle createHomeBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG_UI, NAV_HOME);
        return bundle;
    }

    public static Bundle createWebBundle(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG_UI, NAV_WEB);
        bundle.putString(FLAG_WEB_URL, url);
        bundle.putString(FLAG_WEB_TITLE, title);
        return bundle;
    }

    public static Bundle createTaskBundle(String taskId) {
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG_UI, NAV_TASK);
        bundle.putString(FLAG_TASK_ID, taskId);
        return bundle;
    }

    /**
     * The three page bundles open the home screen with index "2" and a page of "0", "1" or "2";
     * both values are stored as Strings, not ints.
     */
    public static Bundle createPage0Bundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG_UI, NAV_HOME);
        bundle.putString(FLAG_INDEX, String.valueOf(2));
        bundle.putString(FLAG_PAGE, String.valueOf(0));
        return bundle;
    }

    public static Bundle createEcardBundle(String giftTypeId) {
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG_UI, NAV_ECARD);
        bundle.putString(FLAG_GIFT_TYPE_ID, giftTypeId);
        return bundle;
    }

    public static Bundle createGiftInfoBundle(String giftTypeId) {
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG_UI, NAV_GIFT);
        bundle.putString(FLAG_GIFT_TYPE_ID, giftTypeId);
        return bundle;
    }

    public static Bundle createPage1Bundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG_UI, NAV_HOME);
        bundle.putString(FLAG_INDEX, String.valueOf(2));
        bundle.putString(FLAG_PAGE, String.valueOf(1));
        return bundle;
    }

    public static Bundle createPage2Bundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG_UI, NAV_HOME);
        bundle.putString(FLAG_INDEX, String.valueOf(2));
        bundle.putString(FLAG_PAGE, String.valueOf(2));
        return bundle;
    }

    /**
     * Unlike createWebBundle, this takes the url before the title and adds a feedback flag set to
     * false.
     */
    public static Bundle createNoFeedbackWebBundle(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG_UI, NAV_WEB);
        bundle.putString(FLAG_WEB_URL, url);
        bundle.putString(FLAG_WEB_TITLE, title);
        bundle.putBoolean(FLAG_FEEDBACK, false);
        return bundle;
    }

    public static void startNavigation(Context context, Bundle bundle) {
        // A null bundle falls back to the home bundle; a bundle without a UI key reads 0, which
        // has no entry in screens.
        bundle = bundle == null ? createHomeBundle() : bundle;
        Intent intent = new Intent();
        intent.setClass(context, screens.get(bundle.getInt(FLAG_UI)));
        copyExtras(bundle, intent);
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity context
        // such as a service or receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Copies each bundle entry into the intent. Strings, Integers and Booleans keep their type,
     * any other value is stored as its toString, and a null value becomes an empty String. For
     * example, a nested Bundle arrives as its string form.
     */
    private static void copyExtras(Bundle bundle, Intent intent) {
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                intent.putExtra(key, value.toString());
            } else if (value instanceof Integer) {
                intent.putExtra(key, Integer.valueOf(value.toString()));
            } else if (value instanceof Boolean) {
                intent.putExtra(key, Boolean.valueOf(value.toString()));
            } else {
                intent.putExtra(key, (value != null ? value.toString() : ""));
            }
        }
    }
}
