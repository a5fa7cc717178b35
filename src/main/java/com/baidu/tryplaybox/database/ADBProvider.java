/*
 * Exposes the registered SQLite tables through one content authority, giving each table a
 * directory URI and an item URI. Every entry point first calls initUriMatcher, which fetches the
 * database helper and fills the matcher on first use. Query, update and delete resolve the table
 * and key filter through buildQuery, while insert resolves the table directly. Each write notifies
 * observers of the URI it received.
 */
package com.baidu.tryplaybox.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.SparseArray;

import com.baidu.tryplaybox.AppContext;

/**
 * Base provider for authority com.baidu.tryplaybox.db. The URI table is filled lazily from the
 * registered tables on the first getType, query, insert, update or delete.
 */
public abstract class ADBProvider extends ContentProvider {
    protected static final String AUTHORITY = "com.baidu.tryplaybox.db";

    public static final Uri contentUri = Uri.parse("content://" + AUTHORITY);

    protected final SparseArray<BaseTable> tablesByCode = new SparseArray<BaseTable>();

    protected final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    protected DatabaseHelperBase dbHelper;


    @Override
    public boolean onCreate() {

        return true;
    }

    private void initUriMatcher() {
        if (dbHelper == null) {
            dbHelper = AppContext.getInstance().getDatabase();

            Object[] objList = dbHelper.getTableArray();

            // 每个表占用两个 code: (i + 1) * 100 为目录 uri, 加 1 为单项 uri
            for (int i = 0; i < objList.length; i++) {
                int tableCode = (i + 1) * 100;
                BaseTable table = (BaseTable) objList[i];

                uriMatcher.addURI(AUTHORITY, table.getTableName(), tableCode);
                tablesByCode.put(tableCode, table);

                tableCode++;
                uriMatcher.addURI(AUTHORITY, table.getTableName() + "/*", tableCode);
                tablesByCode.put(tableCode, table);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        initUriMatcher();
        // An unmatched URI yields UriMatcher.NO_MATCH, which has no entry in tablesByCode, so the
        // exception below is thrown.
        int code = uriMatcher.match(uri);
        BaseTable table = tablesByCode.get(code);
        if (table == null)
            throw new UnsupportedOperationException("Unknown uri: " + uri);
        // Directory codes are exact multiples of 100, so 300 gives the dir MIME type and 301 gives
        // the item type.
        boolean isDir = (code % 100) == 0;
        return isDir ? table.dirMimeType : table.itemMimeType;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String where, String[] whereArgs, String orderBy) {
        initUriMatcher();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Builder qb = buildQuery(uri).where(where, whereArgs);
        return qb.query(db, projection, orderBy);
    }

    @Override
    public final Uri insert(Uri uri, ContentValues initialValues) {
        initUriMatcher();
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int code = uriMatcher.match(uri);
        BaseTable table = tablesByCode.get(code);
        if (table == null)
            throw new UnsupportedOperationException("Unknown uri:" + uri);

        // insertOrThrow throws when the row cannot be written, so observers are notified only
        // after a successful insert.
        db.insertOrThrow(table.getTableName(), null, initialValues);

        getContext().getContentResolver().notifyChange(uri, null);
        // The URI is built from the inserted key column, so the values must contain that column.
        // For downloadinfo with _id 5, the result ends in downloadinfo/5.
        return table.buildItemUri(initialValues);
    }

    @Override
    public final int delete(Uri uri, String where, String[] whereArgs) {
        initUriMatcher();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Builder qb = buildQuery(uri).where(where, whereArgs);
        int count = qb.delete(db);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public final int update(Uri uri, ContentValues initialValues, String where, String[] whereArgs) {
        initUriMatcher();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Builder qb = buildQuery(uri).where(where, whereArgs);
        int count = qb.update(db, initialValues);

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Build the query for the specified URI.
     */
    private Builder buildQuery(Uri uri) {

        Builder qb = new Builder();
        final int code = uriMatcher.match(uri);
        BaseTable table = tablesByCode.get(code);
        if (table == null)
            throw new UnsupportedOperationException("Unknown uri: " + uri);

        qb.table(table.getTableName());
        // The second path segment is the key, so downloadinfo/42 adds the filter "_id=?" with
        // "42". The caller's selection is added to the builder afterwards.
        if ((code % 100) > 0) { // item uri
            String itemValue = uri.getPathSegments().get(1);
            qb.where(table.getUriPath() + "=?", itemValue);
        }

        return qb;
    }
}
