/*
 * Gives each DAO typed access to one table through the app's ContentResolver, looking up the table
 * object in the helper's registry and using its directory URI. The write methods catch their
 * exceptions and return a success flag. query lets exceptions through and returns an open cursor
 * that the caller must close.
 */
package com.baidu.tryplaybox.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.baidu.tryplaybox.AppContext;

/**
 * 数据访问类基类
 * 继承此类实现数据库 provider 存取接口, 如:
 *
 * public class DownloadInfoDao extends ProviderAccessor<T>
 *
 *  DownloadInfoDao dao = new DownloadInfoDao();
 *  dao.method();
 *  ...
 */
public abstract class ProviderAccessor<T extends BaseTable> {
    /**
     * 从流程角度讲，每次成功请求都需要先得到表静 table,
     * 这里缓存了当前全部表对象方便调用获取
     *
     * 请事先注册表对象，请参考 DatabaseHelperBase::registerTables()
     *
     * @param clazz 当前流程涉及到的表的类型
     * @return 表静 BaseTable 的实例
     */
    public BaseTable getTable(Class clazz) {
        // Delegates to the helper's registry, which creates the table object on its first request.
        return AppContext.getInstance().getDatabase().findTable(clazz);
    }

    public final Cursor query(Context context, Class<T> clazz, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        BaseTable table = getTable(clazz);
        // The directory URI carries no key, so the provider applies only the caller's selection.
        return context.getContentResolver().query(table.contentUri, columns, selection, selectionArgs, orderBy);
    }

    public final boolean update(Context context, Class<T> clazz, ContentValues values, String selection, String[] selectionArgs) {
        try {
            BaseTable table = getTable(clazz);
            // The affected row count is ignored, so true means only that no exception was thrown.
            context.getContentResolver().update(table.contentUri, values, selection, selectionArgs);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final boolean delete(Context context, Class<T> clazz, String selection, String[] selectionArgs) {
        try {
            BaseTable table = getTable(clazz);
            context.getContentResolver().delete(table.contentUri, selection, selectionArgs);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final boolean insert(Context context, Class<T> clazz, ContentValues values) {
        try {
            BaseTable table = getTable(clazz);
            // The item URI returned by the provider is discarded.
            context.getContentResolver().insert(table.contentUri, values);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
