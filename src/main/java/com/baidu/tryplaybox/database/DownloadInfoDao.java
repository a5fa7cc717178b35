/*
 * Reads and writes rows of the downloadinfo table through the content provider, turning download
 * tasks into rows and rows back into DownloadItem objects. The status column drives the lists:
 * insertTask stores 0, markInstalled sets 1, and getPendingTasks and getCompletedTasks filter on
 * those values. Rows are keyed by the downloader's task id, which deleteTask and updateFileSize
 * take, while markInstalled and deleteByPackageName match on the package column. Provider failures
 * are caught and printed, and the boolean methods report only whether an exception occurred.
 */
package com.baidu.tryplaybox.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.baidu.tryplaybox.downloader.model.DownloadItem;
import com.baidu.tryplaybox.downloader.model.TaskInfo;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作类
 */
public class DownloadInfoDao extends ProviderAccessor<DownloadInfoTable> {

    /**
     * Created lazily on the first getInstance call.
     */
    private static DownloadInfoDao instance;

    public static DownloadInfoDao getInstance() {
        if (instance == null) {
            instance = new DownloadInfoDao();
        }
        return instance;
    }

    private DownloadInfoDao() {}

    /**
     * 插入下载信息
     * @return 数据库表中对应列的 id
     */
    public int insertTask(Context context, BaseDownloadTask task, TaskInfo info) {
        ContentValues values = new ContentValues();
        // The row id is taken from task.getId(), and the same value is returned whether or not the
        // insert succeeded.
        values.put("_id", task.getId());
        values.put("name", info.name);
        values.put("icon", info.iconUrl);
        values.put("pagename", info.packageName);
        values.put("url", info.url);
        values.put("desc", info.sizeText);
        // Both file_size and status are NOT NULL columns, so they start at 0, and a status of 0
        // marks the row as pending.
        values.put("file_size", 0);
        values.put("path", task.getPath());
        values.put("status", 0);
        insert(context, DownloadInfoTable.class, values);
        return task.getId();
    }

    /**
     * 获取所有的待下载的信息(还没进行下载)
     */
    public List<DownloadItem> getPendingTasks(Context context) {
        return getTasksByStatus(context, 0);
    }

    /**
     * 获取所有已经下载的信息
     */
    public List<DownloadItem> getCompletedTasks(Context context) {
        return getTasksByStatus(context, 1);
    }

    /**
     * @param status 0 pending download, 1 downloaded installed
     * @return List<DownloadItem>, empty if none exist
     */
    public List<DownloadItem> getTasksByStatus(Context context, int status) {
        ArrayList<DownloadItem> result = new ArrayList<DownloadItem>();
        Cursor cursor = null;
        try {
            // The status is bound as a text argument, so getCompletedTasks sends {"1"}. A null
            // projection returns every column.
            cursor = query(context, DownloadInfoTable.class, null, "status = ?", new String[]{String.valueOf(status)}, null);
            // A null cursor ends the loop at once and leaves the list empty. If reading a row
            // throws, the rows already read are still returned, and the cursor is closed in
            // finally.
            while (cursor != null && cursor.moveToNext()) {
                DownloadItem item = new DownloadItem();
                item.id = cursor.getInt(cursor.getColumnIndex("_id"));
                item.status = cursor.getInt(cursor.getColumnIndex("status"));
                item.fileSize = cursor.getInt(cursor.getColumnIndex("file_size"));
                item.name = cursor.getString(cursor.getColumnIndex("name"));
                item.icon = cursor.getString(cursor.getColumnIndex("icon"));
                item.packageName = cursor.getString(cursor.getColumnIndex("pagename"));
                item.url = cursor.getString(cursor.getColumnIndex("url"));
                item.desc = cursor.getString(cursor.getColumnIndex("desc"));
                item.path = cursor.getString(cursor.getColumnIndex("path"));
                result.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 根据 packageName 将应用标记为已安装 (status = 1).
     *
     * @return true/false
     */
    public boolean markInstalled(Context context, String packageName) {
        String[] selectArgs = new String[] {packageName};
        ContentValues values = new ContentValues();
        values.put("status", 1);
        // Matches every row with that package name. It returns true even when no row matched,
        // because the accessor reports only that no exception was thrown.
        return update(context, DownloadInfoTable.class, values, "pagename = ?", selectArgs);
    }

    /**
     * 更新 file_size 的记录值
     * @return true/false
     */
    public boolean updateFileSize(Context context, int id, int fileSize) {
        String[] selectionArgs = new String[] {String.valueOf(id)};
        ContentValues values = new ContentValues();
        values.put("file_size", fileSize);
        // The id is bound as text, so 12 becomes "12". INTEGER affinity on _id lets that value
        // match the stored integer.
        return update(context, DownloadInfoTable.class, values, "_id = ?", selectionArgs);
    }

    /**
     * 删除指定 task id 的数据库记录
     * @param id task/downloadId
     * @return true/false, 表示操作过程中是否无异常
     */
    public boolean deleteTask(Context context, int id) {
        // As with update, true means no exception occurred, not that a row was deleted.
        return delete(context, DownloadInfoTable.class, "_id = ?", new String[] {String.valueOf(id)});
    }

    /**
     * 根据 packageName 删除指定记录
     *
     * @return true/false,
     */
    public boolean deleteByPackageName(Context context, String packageName) {
        return delete(context, DownloadInfoTable.class, "pagename = ?", new String[] {packageName});
    }

    /**
     * 获取指定 url 的第一条数据项, 不存在或出错时返回 null
     *
     * @return DownloadItem
     */
    public DownloadItem getTaskByUrl(Context context, String url) {
        DownloadItem item = null;
        Cursor cursor = null;
        try {
            cursor = query(context, DownloadInfoTable.class, null, "url = ?", new String[]{url}, null);
            if (cursor != null) {
                // Only the first row the cursor returns is read before the break, so duplicate
                // urls yield a single item. With no rows, or on an exception, item stays null.
                while (cursor.moveToNext()) {
                    item = new DownloadItem();
                    item.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    item.status = cursor.getInt(cursor.getColumnIndex("status"));
                    item.fileSize = cursor.getInt(cursor.getColumnIndex("file_size"));
                    item.name = cursor.getString(cursor.getColumnIndex("name"));
                    item.icon = cursor.getString(cursor.getColumnIndex("icon"));
                    item.packageName = cursor.getString(cursor.getColumnIndex("pagename"));
                    item.url = cursor.getString(cursor.getColumnIndex("url"));
                    item.desc = cursor.getString(cursor.getColumnIndex("desc"));
                    item.path = cursor.getString(cursor.getColumnIndex("path"));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return item;
    }
}
