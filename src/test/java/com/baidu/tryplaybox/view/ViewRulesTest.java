/*
 * Robolectric tests of two view behaviours against a running API server: a new province on
 * CityPickerDialog's wheel changes the city and district it reports, and the retry button of
 * MessageListActivity's loading view reloads the list once the network is back. The class rule
 * starts one server for both tests, and signIn installs user 1's account before each.
 */
package com.baidu.tryplaybox.view;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.personal.MessageListActivity;
import com.baidu.tryplaybox.personal.citypicker.CityPickerDialog;
import com.baidu.tryplaybox.testing.ApiServerRule;
import com.baidu.tryplaybox.view.wheel.WheelView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The view rules the jobs rest on: the region wheels' cascade and LoadingView's retry. */
@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws InterruptedException {
        api.login(context, 1);
    }

    @Test
    public void provinceWheelResetsCityAndDistrict() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CityPickerDialog dialog = new CityPickerDialog(activity, "广东省", "深圳市", "南山区");
        // An array, because the lambda can only capture an effectively final variable; the slots
        // are province, city, district and zip.
        String[] picked = new String[4];
        dialog.setOnCityPickedListener((p, c, d, zip) -> {
            picked[0] = p;
            picked[1] = c;
            picked[2] = d;
            picked[3] = zip;
        });
        dialog.show();
        ((WheelView) dialog.findViewById(R.id.province)).setCurrentItem(1);
        // The asserts read picked at once, so they rely on the listener running inside
        // performClick.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("上海市", picked[0]);
        assertEquals("上海市", picked[1]);
        assertEquals("黄浦区", picked[2]);
        assertEquals("200001", picked[3]);
    }

    @Test
    public void retryAfterNoNetworkLoadsTheList() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept to be restored before the retry.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        View retry = activity.findViewById(R.id.btn_retry);
        // Waits, up to 10 s, for the failed load to show the retry button.
        ApiServerRule.idleUntil(() -> retry.isShown());
        assertEquals(0, rows(list));

        shadowOf(cm).setActiveNetworkInfo(online);
        retry.performClick();
        ApiServerRule.idleUntil(() -> rows(list) > 0);
        assertTrue(list.isShown());
    }

    private static int rows(ListView list) {
        // getCount includes header and footer views: 5 with one header and one footer gives 3
        // rows.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
