/*
 * Content provider over the request cache table. A UriMatcher sorts URIs into the whole table
 * ("requestcache") or one row keyed by url_key ("requestcache/<key>"). query, update and delete
 * all turn the URI into a Builder through buildQuery, then add the caller's selection. Insert
 * accepts only the table URI. Every write calls notifyChange on the URI it was given.
 */
package com.baidu.tryplaybox.common.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.baidu.tryplaybox.common.provider.DbContract.RequestCache;
import com.baidu.tryplaybox.common.provider.DbContract.RequestCacheColumns;
import com.baidu.tryplaybox.database.Builder;

public class DBProvider extends ContentProvider {

    // Uri操作
    private static final UriMatcher uriMatcher = buildUriMatcher();

    // DB 帮助类
    private DBHelper dbHelper;

    /**
     * Match codes returned by uriMatcher and switched on in getType, insert and buildQuery.
     */
    private static final int REQUEST_CACHE = 100;
    private static final int REQUEST_CACHE_ITEM = 101;

    // 构造Uri操作器
    private static UriMatcher buildUriMatcher() {
        // URIs that fit neither pattern give NO_MATCH, which lands in the default branches that
        // throw UnsupportedOperationException.
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = DbContract.CONTENT_AUTHORITY;

        matcher.addURI(authority, "requestcache", REQUEST_CACHE);
        // "*" matches exactly one segment after the table name, the url key that
        // RequestCache.getKey reads back.
        matcher.addURI(authority, "requestcache/*", REQUEST_CACHE_ITEM);

        return matcher;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // Returns true without opening the database; DBHelper opens it on the first
        // getReadableDatabase or getWritableDatabase call.
        dbHelper = new DBHelper(context);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        final int match = uriMatcher.match(uri);

        switch (match) {
            case REQUEST_CACHE:
                return "vnd.android.cursor.dir/vnd.tryplaybox.requestcache";
            case REQUEST_CACHE_ITEM:
                return "vnd.android.cursor.item/vnd.tryplaybox.requestcache";
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteDatabase sqldb = dbHelper.getReadableDatabase();
        // For an item URI, buildQuery has already added the url_key filter, and the caller's
        // selection is added to that builder.
        return buildQuery(uri).where(selection, selectionArgs).query(sqldb, projection, sortOrder);
    }

    /**
     * 数据插入
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // 1. 数据库插入
        SQLiteDatabase sqldb = dbHelper.getWritableDatabase();
        // An item URI is rejected here; rows are inserted only through the table URI.
        final int match = uriMatcher.match(uri);

        switch (match) {
            case REQUEST_CACHE: {
                sqldb.insertOrThrow(DbContract.RequestCacheColumns.TABLE_NAME, null, values);
                // 2. 通知改变
                getContext().getContentResolver().notifyChange(uri, null);
                // The returned URI is the item URI for the inserted url_key, for example
                // "requestcache/abc" for key "abc".
                return RequestCache.buildUri(values.getAsString(RequestCacheColumns.URL_KEY));
            }
            default: {
                throw new UnsupportedOperationException("Unknown uri:" + uri);
            }
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int rowCnt = buildQuery(uri).where(selection, selectionArgs).delete(db);
        // Observers are notified even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowCnt;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int rowCnt = buildQuery(uri).where(selection, selectionArgs).update(db, values);
        // Like delete, notifies even when rowCnt is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowCnt;
    }

    private Builder buildQuery(Uri uri) {
        Builder builder = new Builder();
        final int match = uriMatcher.match(uri);
        switch (match) {
            case REQUEST_CACHE_ITEM:
                String urlKey =
                        RequestCache.getKey(uri);
                builder = builder.table(RequestCacheColumns.TABLE_NAME).where(
                        RequestCacheColumns.URL_KEY + " =? ",
                        urlKey);
                break;
            case REQUEST_CACHE:
                builder = builder.table(DbContract.RequestCacheColumns.TABLE_NAME);
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        return builder;
    }
}
