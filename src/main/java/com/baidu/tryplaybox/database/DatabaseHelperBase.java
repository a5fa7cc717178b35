/*
 * Keeps the registry of table objects in a static map and creates or rebuilds their SQLite tables.
 * Each constructor clears the registry and lets the subclass register its tables, which the
 * provider and accessors later look up by class. On a version change every registered table is
 * dropped and recreated, so stored rows are lost.
 */
package com.baidu.tryplaybox.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class DatabaseHelperBase extends SQLiteOpenHelper {

    /**
     * Keyed by the table class's simple name. Because the map is static, all helper instances
     * share it.
     */
    public static Map<String, BaseTable> tables = new HashMap<>();

    public DatabaseHelperBase(Context context, String dbName, int dbVersion) {
        super(context, dbName, null, dbVersion);
        tables.clear();
        registerTables();
    }

    protected abstract void registerTables();

    /**
     * 从 table 映射列表中查找当前请求用到的表静
     * @param clazz the given type.
     * @return BaseTable
     */
    public <T> BaseTable getTable(Class<T> clazz) {
        BaseTable table = null;
        String name = clazz.getSimpleName();
        if(!tables.containsKey(name)) {
            try {
                table = (BaseTable) clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            tables.put(name, table);
        } else {
            table = tables.get(name);
        }
        return table;
    }

    public BaseTable findTable(Class tableClass) {
        return getTable(tableClass);
    }

    public Object[] getTableArray() {
        Collection<BaseTable> tableList = tables.values();
        return tableList.toArray();
    }

    /**
     * 创建基础表结构
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // All CREATE statements run in one transaction, and it is marked successful only if every
        // statement completes.
        db.beginTransaction();
        try {
            createTables(db);
            db.setTransactionSuccessful();
        } catch(Exception e) {
            e.printStackTrace();
        }
        db.endTransaction();
    }

    private void createTables(SQLiteDatabase db) {
        Collection<BaseTable> tableList = tables.values();
        for (BaseTable table : tableList) {
            String sql = table.getCreateSql();
            // A table that returns null from getCreateSql gets no CREATE statement.
            if (null != sql) {
                db.execSQL(sql);
            }
        }
    }

    private void dropTables(SQLiteDatabase db) {
        Collection<BaseTable> tableList = tables.values();
        for(BaseTable table : tableList) {
            String sql = "DROP TABLE IF EXISTS ";
            sql += table.getTableName();
            db.execSQL(sql);
        }
    }

    /**
     * 更新表结构...
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop then create, in one transaction, rebuilds every registered table empty.
        if(oldVersion != newVersion) {
            db.beginTransaction();
            try {
                dropTables(db);
                createTables(db);
                db.setTransactionSuccessful();
            } catch(Exception e) {
                e.printStackTrace();
            }
            db.endTransaction();
        }
    }
}
