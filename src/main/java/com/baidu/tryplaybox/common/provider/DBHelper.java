/*
 * Creates and upgrades the SQLite database that holds the request cache table, using table and
 * column names from DbContract. onCreate builds the tables inside a transaction. onUpgrade drops
 * the table and builds it again, so a version change discards every cached row.
 */
package com.baidu.tryplaybox.common.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.tryplaybox.common.provider.DbContract.RequestCacheColumns;

public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        // The database file name and schema version 1; raising the version makes SQLiteOpenHelper
        // call onUpgrade when the database is next opened.
        super(context, "com_baidu_tryplaybox.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            createTables(db);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // 成功标志
            db.setTransactionSuccessful();
        }
        db.endTransaction();
    }

    private void createTables(SQLiteDatabase db) {
        createRequestCacheTable(db);
    }

    private void dropRequestCacheTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + RequestCacheColumns.TABLE_NAME);
    }

    /**
     * Columns are an auto-increment _id, url_key, source_type and a timestamp that defaults to 0.
     * UNIQUE on url_key makes a second insert with the same key fail, and DBProvider.insert
     * reports that failure through insertOrThrow.
     */
    private void createRequestCacheTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS ");
        sql.append(RequestCacheColumns.TABLE_NAME + "(");
        sql.append(RequestCacheColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + ",");
        sql.append(RequestCacheColumns.URL_KEY + " TEXT" + ",");
        sql.append(RequestCacheColumns.SOURCE_TYPE + " TEXT" + ",");
        sql.append(RequestCacheColumns.TIME_STAMP + " LONG DEFAULT 0" + ", UNIQUE ("
                + RequestCacheColumns.URL_KEY
                + ")");
        sql.append(")");
        db.execSQL(sql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any change of version rebuilds the table; no rows are carried over.
        if (oldVersion != newVersion) {
            db.beginTransaction();
            try {
                dropRequestCacheTable(db);
                createTables(db);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                db.setTransactionSuccessful();
            }
            db.endTransaction();
        }
    }
}
