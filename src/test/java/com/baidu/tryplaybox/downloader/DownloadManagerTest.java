/*
 * Follows a task's app through the download flow against the local API server's files.
 * downloadTaskApp fills a TaskButtonData as the task detail screen would and calls
 * AppUtil.startDownload. That call records the row in DownloadInfoDao and, on Wi-Fi, starts the
 * transfer. openManager starts DownloadManagerActivity through its own start method and builds it
 * from the started intent. rows collects the visible rows of one fragment's list, and
 * systemInstalls and the package broadcasts play the system's part. The tests check the badge, the
 * row buttons, the installed list and the DAO's records as these change. The last test drives
 * DownloadingAdapter directly to check that a reused row view follows the item it currently shows.
 */
package com.baidu.tryplaybox.downloader;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.database.DownloadInfoDao;
import com.baidu.tryplaybox.downloader.adapter.DownloadingAdapter;
import com.baidu.tryplaybox.downloader.model.DownloadItem;
import com.baidu.tryplaybox.task.holder.TaskButtonHolder;
import com.baidu.tryplaybox.testing.ApiServerRule;
import com.baidu.tryplaybox.util.AppUtil;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A task's app is downloaded from the local API server's files, shown in the download manager,
 * installed, recorded as installed when the system says so, and run from there.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so that leaveManager can destroy the activity; it stays null in tests that never open
     * the manager.
     */
    private ActivityController<DownloadManagerActivity> manager;

    /** The manager's lists stay count listeners until it is destroyed, as on leaving it. */
    @After
    public void leaveManager() {
        // Destroying the activity detaches the lists' count listeners, so they do not outlive the
        // test.
        if (manager != null) {
            manager.destroy();
        }
    }

    /** The task's download button, as the task detail screen fills it from the task's record. */
    private void downloadTaskApp(String pkg, int versionCode, String name) {
        // Builds the url the server's "files" path serves as package-versionCode.apk, for example
        // com.example.demo with version 3 gives files/com.example.demo-3.apk.
        downloadTaskApp("http://files.example/files/" + pkg + "-" + versionCode + ".apk", pkg, name);
    }

    private void downloadTaskApp(String url, String pkg, String name) {
        TaskButtonHolder.TaskButtonData task = new TaskButtonHolder.TaskButtonData();
        task.appFileUrl = url;
        task.packageName = pkg;
        task.name = name;
        task.appIcon = "";
        task.appSize = 49588;
        AppUtil.startDownload(app, task);
    }

    private DownloadManagerActivity openManager() {
        // Under Robolectric start only records the started intent, so the activity is built from
        // that intent by hand.
        DownloadManagerActivity.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        manager = Robolectric.buildActivity(DownloadManagerActivity.class, intent).setup();
        return manager.get();
    }

    /** The rows that the tab's list shows. */
    private static List<View> rows(DownloadManagerActivity activity, Class<? extends Fragment> tab) {
        // Runs pending main-looper work first, so list changes posted by listeners and broadcasts
        // are laid out before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> rows = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments of the given tab class count, and a list that is not VISIBLE
            // contributes no rows.
            ListView list = tab.isInstance(fragment) ? (ListView) fragment.getView().findViewById(R.id.listview) : null;
            for (int i = 0; list != null && list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
                // Children without R.id.name, such as headers or footers, are not rows.
                if (list.getChildAt(i).findViewById(R.id.name) != null) {
                    rows.add(list.getChildAt(i));
                }
            }
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** What the system does when the user installs the app: the package appears, with a launcher. */
    private void systemInstalls(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        // The launcher entry lets a launch intent for the package resolve, which the run button
        // needs.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".MainActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
        // The package: Uri names the added app, which is how the app's receiver finds the row to
        // mark installed.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        // The broadcast's receivers run on the main looper, so it is idled before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network, so startDownload begins the transfer at once instead of only
        // queueing it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void taskAppIsDownloadedInstalledAndRun() throws Exception {
        onWifi();
        downloadTaskApp("com.example.demo", 3, "演示应用");
        // The success toast shows the task was added and started.
        assertEquals(app.getString(R.string.add_download_task_succeed), ShadowToast.getTextOfLatestToast());
        final DownloadItem item = DownloadInfoDao.getInstance().getPendingTasks(app).get(0);
        // Polled until the transfer has written the file at the row's path.
        ApiServerRule.idleUntil(() -> new File(item.path).isFile());

        DownloadManagerActivity activity = openManager();
        TextView badge = (TextView) activity.findViewById(R.id.downloading_task_indicator);
        // The badge counts unfinished tasks, one here.
        assertEquals("1", badge.getText().toString());
        View row = rows(activity, DownloadingFragment.class).get(0);
        assertEquals("演示应用", text(row, R.id.name));
        // Full progress, 100 of 100, and the function button now offers install.
        assertEquals(100, ((ProgressBar) row.findViewById(R.id.progress_bar)).getProgress());
        assertEquals("100%", text(row, R.id.progress_text));
        assertEquals(app.getString(R.string.download_install), text(row, R.id.function));
        row.findViewById(R.id.function).performClick();
        // The install request is an ACTION_VIEW on the downloaded file's Uri.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(new File(item.path)), install.getData());

        systemInstalls("com.example.demo");
        // With no unfinished task left, the badge hides instead of showing 0, and the row leaves
        // the downloading list.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        assertTrue(rows(activity, DownloadingFragment.class).isEmpty());
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        row = rows(activity, InstalledFragment.class).get(0);
        assertEquals("演示应用", text(row, R.id.name));
        // run starts the launcher activity registered in systemInstalls.
        row.findViewById(R.id.run).performClick();
        assertEquals("com.example.demo.MainActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The same task's app once more: it is there already.
        downloadTaskApp("com.example.demo", 3, "演示应用");
        // An installed package is not downloaded again; only the app_installed toast shows.
        assertEquals(app.getString(R.string.app_installed), ShadowToast.getTextOfLatestToast());
        // An update of the app keeps the record; removing it drops the record.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.demo"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        assertEquals(1, rows(activity, InstalledFragment.class).size());
        // A plain removal drops the installed row and the DAO's completed record.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.demo")));
        assertTrue(rows(activity, InstalledFragment.class).isEmpty());
        assertTrue(DownloadInfoDao.getInstance().getCompletedTasks(app).isEmpty());
    }

    @Test
    public void offWifiTasksWaitUntilStartAll() throws Exception {
        // Wi-Fi only is the default setting, and the network is mobile data.
        downloadTaskApp("com.example.one", 1, "应用一");
        // The Wi-Fi confirm toast shows; the task is recorded but not started.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.download_wifi_confirm)));
        downloadTaskApp("com.example.two", 2, "应用二");
        DownloadManagerActivity activity = openManager();
        // Both queued tasks count on the badge although neither is running.
        assertEquals("2", ((TextView) activity.findViewById(R.id.downloading_task_indicator)).getText().toString());
        for (View row : rows(activity, DownloadingFragment.class)) {
            assertEquals(app.getString(R.string.download_start), text(row, R.id.function));
        }
        for (DownloadItem item : DownloadInfoDao.getInstance().getPendingTasks(app)) {
            // Nothing has been written before Start all is pressed.
            assertFalse(new File(item.path).exists());
        }

        ArrayList<View> startAll = new ArrayList<>();
        // Start all is found by its download_start_hint text anywhere inside the pager.
        activity.findViewById(R.id.pager).findViewsWithText(startAll,
                app.getString(R.string.download_start_hint), View.FIND_VIEWS_WITH_TEXT);
        startAll.get(0).performClick();
        ApiServerRule.idleUntil(() -> {
            List<View> rows = rows(activity, DownloadingFragment.class);
            // Both rows must reach install; polling covers the two transfers finishing in any
            // order.
            return rows.size() == 2 && text(rows.get(0), R.id.function).equals(app.getString(R.string.download_install))
                    && text(rows.get(1), R.id.function).equals(app.getString(R.string.download_install));
        });
        for (DownloadItem item : DownloadInfoDao.getInstance().getPendingTasks(app)) {
            assertTrue(new File(item.path).isFile());
        }
    }

    @Test
    public void pausedDownloadStartsAgain() throws Exception {
        final CountDownLatch held = new CountDownLatch(1);
        // Every request under "held" blocks until the latch opens, so the download is still
        // running when pause is pressed.
        api.server().files("held", name -> {
            held.await();
            return new byte[20000];
        });
        onWifi();
        downloadTaskApp("http://files.example/held/com.example.big-1.apk", "com.example.big", "大应用");
        DownloadManagerActivity activity = openManager();
        View button = rows(activity, DownloadingFragment.class).get(0).findViewById(R.id.function);
        assertEquals(app.getString(R.string.download_pause), ((TextView) button).getText().toString());

        button.performClick();
        // Opened only after the pause, so the transfer ends paused instead of completing.
        held.countDown();
        // The button reads start once the pause has taken effect.
        ApiServerRule.idleUntil(() -> ((TextView) button).getText().toString().equals(app.getString(R.string.download_start)));
        button.performClick();
        ApiServerRule.idleUntil(() -> ((TextView) button).getText().toString().equals(app.getString(R.string.download_install)));
        // The restarted download writes the whole 20000-byte file.
        assertEquals(20000, new File(DownloadInfoDao.getInstance().getPendingTasks(app).get(0).path).length());
    }

    /** A pending download of url, as the downloading list shows it. */
    private static DownloadItem pending(String url) {
        DownloadItem item = new DownloadItem();
        item.url = url;
        // Uses FileDownloader's default save path for the url, so the id below matches the task
        // the row creates for the same url.
        item.path = FileDownloadUtils.getDefaultSaveFilePath(url);
        // Creating the task only computes its id; nothing starts here.
        item.id = FileDownloader.getImpl().create(url).setPath(item.path).getId();
        return item;
    }

    @Test
    public void rowsReusedByTheListKeepTheirOwnTasks() throws Exception {
        // Binds the FileDownloader service so that the row's click can start a download.
        FileDownloader.getImpl().bindService();
        DownloadItem one = pending("http://files.example/files/com.example.one-1.apk");
        DownloadItem two = pending("http://files.example/files/com.example.two-1.apk");
        DownloadingAdapter adapter = new DownloadingAdapter(app, new ArrayList<>(Arrays.asList(one, two)));
        // Holds the last total, running and completed counts the adapter reported.
        final int[] counts = new int[3];
        adapter.setCountListener((total, running, completed) -> {
            counts[0] = total;
            counts[1] = running;
            counts[2] = completed;
        });
        ListView list = new ListView(app);
        View row = adapter.getView(0, null, list);
        // Gives the row a parent, as a list would.
        new FrameLayout(app).addView(row);

        // The row starts the first download, then shows the second item before it ends.
        row.findViewById(R.id.function).performClick();
        // The row is rebound to item two while item one's download is still running; item one's
        // callbacks must then count for item one, not for what the row shows.
        adapter.getView(1, row, list);
        ApiServerRule.idleUntil(() -> FileDownloadList.getImpl().get(one.id) == null);
        // Two items, none running, one completed: the first download finished even though its row
        // had moved on to the second item.
        assertArrayEquals(new int[] {2, 0, 1}, counts);

        // The row is shown again while the downloader reconnects; a long press deletes nothing.
        FileDownloader.setup(app);
        adapter.getView(0, row, list);
        // The long press during the reconnect must leave both items in the adapter.
        row.performLongClick();
        assertEquals(Arrays.asList(one, two), adapter.getItems());
    }
}
