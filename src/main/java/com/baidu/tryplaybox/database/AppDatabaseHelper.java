package com.baidu.tryplaybox.database;

import android.content.Context;

/**
 * 应用数据库 tryplaybox.db 的表注册
 *
 *   新增表: 继承 BaseTable 实现 getTableName, getCreateSql, getUriPath,
 *   并在 registerTables() 中调用 getTable(T.class) 注册
 *
 *   表结构发生变化时需提升数据库版本号, 以触发 onUpgrade 删除并重建表
 */
public class AppDatabaseHelper extends DatabaseHelperBase {

    public AppDatabaseHelper(Context context) {
        // Raising 2 makes onUpgrade drop and recreate every registered table.
        super(context, "tryplaybox.db", 2);
    }

    @Override
    protected void registerTables() {
        // Adds the table to the shared static registry, which the provider reads to build its
        // URIs.
        getTable(DownloadInfoTable.class);
    }
}
