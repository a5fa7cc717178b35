/*
 * Checks DownloadInfoDao and the content provider behind DownloadInfoTable. The first test asks
 * the resolver for the MIME types of the table's content Uri and of one row under it, before any
 * query has reached the provider. The second inserts a row for a FileDownloader task and reads it
 * back as a pending DownloadItem. markInstalled then moves it to the completed list, and after it
 * is deleted by package name, nothing is found for its url.
 */
package com.baidu.tryplaybox.database;

import android.content.Context;
import android.net.Uri;

import com.baidu.tryplaybox.downloader.model.DownloadItem;
import com.baidu.tryplaybox.downloader.model.TaskInfo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The download rows through the app's content provider (content://com.baidu.tryplaybox.db). */
@RunWith(RobolectricTestRunner.class)
public class DownloadInfoDaoTest {

    @Test
    public void typeIsKnownBeforeAnyQuery() {
        Context context = RuntimeEnvironment.getApplication();
        // Taken from a fresh table object, so no DAO call or query has run before getType.
        Uri rows = new DownloadInfoTable().contentUri;

        // The directory type covers the whole table; a Uri ending in a row id, here 7, gets the
        // item type.
        assertEquals("vnd.android.cursor.dir/vnd.aide.downloadinfo", context.getContentResolver().getType(rows));
        assertEquals("vnd.android.cursor.item/vnd.aide.downloadinfo",
                context.getContentResolver().getType(Uri.withAppendedPath(rows, "7")));
    }

    @Test
    public void rowMovesFromPendingToCompletedAndIsDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        DownloadInfoDao dao = DownloadInfoDao.getInstance();
        TaskInfo info = new TaskInfo();
        info.iconUrl = "http://img.example/demo.png";
        info.name = "Demo";
        info.url = "http://files.example/files/demo.apk";
        info.sizeText = "1.2MB";
        info.packageName = "com.example.demo";
        // Only the task object is created; nothing downloads, but its id is what the row is stored
        // under.
        BaseDownloadTask task = FileDownloader.getImpl().create(info.url).setPath(context.getFilesDir() + "/demo.apk");

        int id = dao.insertTask(context, task, info);
        assertEquals(task.getId(), id);

        List<DownloadItem> pending = dao.getPendingTasks(context);
        assertEquals(1, pending.size());
        DownloadItem item = pending.get(0);
        assertEquals("Demo", item.name);
        assertEquals("http://img.example/demo.png", item.icon);
        assertEquals("com.example.demo", item.packageName);
        assertEquals(info.url, item.url);
        // sizeText is stored and comes back in the item's desc field.
        assertEquals("1.2MB", item.desc);
        assertEquals(id, dao.getTaskByUrl(context, info.url).id);

        // markInstalled matches the row by package name and returns true here because one row
        // matched; afterwards the row counts as completed, not pending.
        assertTrue(dao.markInstalled(context, "com.example.demo"));
        assertTrue(dao.getPendingTasks(context).isEmpty());
        assertEquals(1, dao.getCompletedTasks(context).size());

        // Deleting by package name removes the completed row too, so the url lookup finds nothing.
        assertTrue(dao.deleteByPackageName(context, "com.example.demo"));
        assertTrue(dao.getCompletedTasks(context).isEmpty());
        assertNull(dao.getTaskByUrl(context, info.url));
    }
}
