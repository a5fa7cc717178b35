/*
 * Runs the app's update check against the local API server, whose newest release is 1.2.0 with
 * version code 120. installedVersion rewrites the version code that Robolectric's package manager
 * reports for this app. That version code decides whether the check goes on, offers
 * NormalUpdateDialog or forces ForceUpdateDialog. parsesAsOwnRelease makes the downloaded file
 * read as release 120 with the installed app's signature. The loading screen and the settings
 * screen are the two entry points, and nextScreen and shownDialog poll the main looper while the
 * server and the download run on other threads. The last two tests cover an empty served file and
 * having no network at all.
 */
package com.baidu.tryplaybox.download;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.baidu.tryplaybox.LoadingActivity;
import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.apk.model.ApkInfo;
import com.baidu.tryplaybox.common.listener.TransferListener;
import com.baidu.tryplaybox.common.listener.DoneListener;
import com.baidu.tryplaybox.personal.MoreSettingActivity;
import com.baidu.tryplaybox.testing.ApiServerRule;
import com.baidu.tryplaybox.util.StorageUtil;
import com.baidu.tryplaybox.view.dialog.ForceUpdateDialog;
import com.baidu.tryplaybox.view.dialog.NormalUpdateDialog;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update check asks the local API server for the newest release (1.2.0, version 120; installs
 * below 100 must update) and the app acts on the answer: it goes on, offers the update, or
 * downloads it from the server's files and asks to install it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdaterTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Records that the check called back; the no-network test reads done straight after the call,
     * without idling.
     */
    static class Done implements DoneListener {
        boolean done;

        @Override
        public void onDone() {
            done = true;
        }
    }

    private void installedVersion(int versionCode) {
        // Edits the package record the package manager hands out, so the app reads this version
        // code as its own.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
    }

    /**
     * The device's package parser reads the file at path as this app's release 120, signed as
     * the installed app is (the served file is APK-shaped only).
     */
    private void parsesAsOwnRelease(String path) {
        // The same Signature object goes on the installed app and on the archive, so the two
        // compare equal.
        Signature signature = new Signature("30820122");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {signature};
        PackageInfo release = new PackageInfo();
        release.packageName = app.getPackageName();
        release.versionCode = 120;
        release.signatures = new Signature[] {signature};
        // The archive info is tied to this exact path, so it must be the path StorageUtil gives
        // for the same forced flag that the download uses.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(path, release);
    }

    /** The loading screen of user 1's device, signed in, as its battery is reported. */
    private void startLoading() throws InterruptedException {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "866000000000001");
        api.login(app, 1);
        // Sent sticky, so LoadingActivity's receiver gets it when it registers.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        Robolectric.buildActivity(LoadingActivity.class).setup();
    }

    /** The next screen started, as time passes; fails after ten seconds. */
    private Intent nextScreen() throws Exception {
        // A wall-clock deadline, because the download runs on real threads that idling the looper
        // does not advance.
        long deadline = System.currentTimeMillis() + 10000;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) == null) {
            assertTrue("no next screen", System.currentTimeMillis() < deadline);
            // 100 ms of looper time runs posted callbacks; the 10 ms real sleep gives the server
            // and the download threads time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return next;
    }

    private static Dialog shownDialog() throws Exception {
        ApiServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void noNewerReleaseGoesStraightOn() throws Exception {
        startLoading();

        // Without installedVersion the app keeps its own version code, which must need no update,
        // so no dialog appears.
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerReleaseIsOfferedAndLaterGoesOn() throws Exception {
        // 119 is below 120 but not below 100, so the update is offered, not forced.
        installedVersion(119);
        startLoading();

        Dialog dialog = shownDialog();
        assertTrue(dialog instanceof NormalUpdateDialog);
        // tv_app_vername shows the server's versionName for the release.
        assertEquals("1.2.0", ((TextView) dialog.findViewById(R.id.tv_app_vername)).getText().toString());
        // btn_no declines the update; loading must still go on to MainActivity.
        dialog.findViewById(R.id.btn_no).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void updateFromSettingsIsDownloadedAndInstalled() throws Exception {
        installedVersion(119);
        // false gives the path the settings screen's normal, unforced update downloads to.
        String path = StorageUtil.getApkPath(app, false);
        parsesAsOwnRelease(path);
        MoreSettingActivity settings = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();

        settings.findViewById(R.id.version_update).performClick();
        shownDialog().findViewById(R.id.btn_yes).performClick();
        Intent install = nextScreen();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(new File(path)), install.getData());
        // 49594 is the byte count the server serves for release 120, so the download was written
        // in full.
        assertEquals(49594, new File(path).length());
    }

    @Test
    public void forcedUpdateIsDownloadedInItsDialog() throws Exception {
        // 99 is below 100, so the loading screen must force the update.
        installedVersion(99);
        String path = StorageUtil.getApkPath(app, true);
        parsesAsOwnRelease(path);
        startLoading();

        Dialog dialog = shownDialog();
        assertTrue(dialog instanceof ForceUpdateDialog);
        dialog.findViewById(R.id.btn_yes).performClick();
        // Once the download starts, btn_yes hides and btn_exit shows, so leaving is the only other
        // choice.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_yes).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_exit).getVisibility());
        Intent install = nextScreen();
        assertEquals(Uri.fromFile(new File(path)), install.getData());
        // The download thread asks to install at once; its last progress is still on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.tv_curValue)).getText().toString());
        // The forced dialog stays up after the install request.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void emptyUpdateFileFailsInItsDialog() throws Exception {
        // Every file under "empty" is served with zero bytes, so the download has nothing to
        // write.
        api.server().files("empty", name -> new byte[0]);
        // failed[0] records onCancel; onComplete copies it into failed[1], so failed[1] becomes
        // true only when the cancel came before the completion.
        final boolean[] failed = new boolean[2];
        TransferListener callback = new TransferListener() {
            public void onDownloadStart() { }
            public void onProgress(long done, long total) { }
            public void onComplete() { failed[1] = failed[0]; }
            public void onPause() { }
            public void onCancel() { failed[0] = true; }
        };
        ApkInfo info = new ApkInfo();
        info.apkUrl = "http://update.example/empty/com.baidu.tryplaybox-120.apk";
        info.versionName = "1.2.0";
        ForceUpdateDialog dialog = new ForceUpdateDialog(
                Robolectric.buildActivity(MoreSettingActivity.class).setup().get(), info, callback);

        dialog.findViewById(R.id.btn_yes).performClick();
        ApiServerRule.idleUntil(() -> failed[1]);
        // The progress never moved past 0% for the empty file.
        assertEquals("0%", ((TextView) dialog.findViewById(R.id.tv_curValue)).getText().toString());
    }

    @Test
    public void failedCheckLetsCallerGoOn() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: checkAndInstall must still call onDone, and before it returns, since
        // the assert follows without idling.
        shadowOf(cm).setActiveNetworkInfo(null);
        Done listener = new Done();

        ApkUpdater.create(app, false).checkAndInstall(listener);

        assertTrue(listener.done);
    }
}
