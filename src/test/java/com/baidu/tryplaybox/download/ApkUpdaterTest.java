package com.baidu.tryplaybox.download;

import android.content.Context;
import android.net.ConnectivityManager;

import com.baidu.tryplaybox.common.listener.DoneListener;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The startup update check asks the local API server for the newest release; when there is
 * nothing to install, the caller's done listener lets startup go on.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdaterTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    static class Done implements DoneListener {
        boolean done;

        @Override
        public void onDone() {
            done = true;
        }
    }

    @Test
    public void noNewerReleaseLetsCallerGoOn() throws Exception {
        final Done listener = new Done();

        ApkUpdater.create(context, false).checkAndInstall(listener);
        ApiServerRule.idleUntil(() -> listener.done);
    }

    @Test
    public void failedCheckLetsCallerGoOn() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Done listener = new Done();

        ApkUpdater.create(context, false).checkAndInstall(listener);

        assertTrue(listener.done);
    }
}
