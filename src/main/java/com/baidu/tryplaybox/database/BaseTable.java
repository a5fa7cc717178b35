/*
 * Gives each table a content URI and MIME types derived from its name, plus a builder for
 * single-row URIs keyed by its getUriPath column.
 */
package com.baidu.tryplaybox.database;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 定义数据库表基类
 *
 * 表的注册请参考 @see AppDatabaseHelper
 */
public abstract class BaseTable implements BaseColumns {

    public final Uri contentUri =
            ADBProvider.contentUri.buildUpon().appendPath(getTableName()).build();

    public final String dirMimeType =
            "vnd.android.cursor.dir/vnd.aide." + getTableName();

    public final String itemMimeType =
            "vnd.android.cursor.item/vnd.aide." + getTableName();

    /**
     * 表名称
     */
    public abstract String getTableName();

    /**
     * 创建表的脚本生成函数
     */
    public abstract String getCreateSql();

    /**
     * 当前表中用于标记唯一项的字段名称
     */
    public abstract String getUriPath();

    public Uri buildItemUri(ContentValues values) {
        return contentUri.buildUpon().appendPath(values.getAsString(getUriPath())).build();
    }
}
