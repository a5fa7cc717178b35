/*
 * Checks WebViewActivity's file chooser. The test calls openFileChooser on the activity's
 * ChromeClient with a callback, then pauses and stops the activity, as happens when the picker
 * covers it. It then delivers a RESULT_OK result carrying a content Uri and resumes the activity.
 * The chosen Uri must reach the callback, and the WebView must not have been reloaded across the
 * stop and start.
 */
package com.baidu.tryplaybox.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.baidu.tryplaybox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A web page's file input: the chosen file reaches the page, which stays as it was meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void chosenFileReachesThePageWithoutReload() {
        // flag_url and flag_title are the extras WebViewActivity reads for the page to load and
        // its title.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("flag_url", "http://h.example/form").putExtra("flag_title", "表单");
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, start).setup();
        WebViewActivity activity = controller.get();
        WebView web = (WebView) activity.findViewById(R.id.act_webview);
        final Uri[] chosen = new Uri[1];

        ((WebViewActivity.ChromeClient) shadowOf(web).getWebChromeClient()).openFileChooser(uri -> chosen[0] = uri);
        // The result is delivered while the activity is stopped, as it is on a device, so the stop
        // and start path is covered too.
        controller.pause().stop();
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The picker intent that openFileChooser started is answered, so the result matches that
        // request.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(picture));
        controller.start().resume();

        assertEquals(picture, chosen[0]);
        assertEquals(0, shadowOf(web).getReloadInvocations());
    }
}
