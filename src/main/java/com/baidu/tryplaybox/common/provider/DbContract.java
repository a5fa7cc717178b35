/*
 * Names the request cache provider's authority, table and columns, and builds and parses its URIs.
 * DBHelper, DBProvider and clients share these constants, so a change here changes the schema and
 * the URIs together.
 */
package com.baidu.tryplaybox.common.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class DbContract {

    public static final String CONTENT_AUTHORITY = "com.baidu.tryplaybox.db";
    public static final Uri baseUri = Uri.parse("content://" + CONTENT_AUTHORITY);

    public interface RequestCacheColumns extends BaseColumns {
        // 表名
        public static final String TABLE_NAME = "requestcache";
        // URL关键字
        public static final String URL_KEY = "url_key";

        // 数据来源
        public static final String SOURCE_TYPE = "source_type";
        // 时间戳
        public static final String TIME_STAMP = "timestamp";
    }

    /**
     * 资源操作
     */
    public static class RequestCache implements RequestCacheColumns {

        public static final Uri contentUri = baseUri.buildUpon()
                .appendPath(RequestCacheColumns.TABLE_NAME).build();

        /**
         * appendPath encodes urlKey as one segment, so a key that contains "/" still yields
         * exactly two path segments.
         */
        public static Uri buildUri(String urlKey) {
            return contentUri.buildUpon().appendPath(urlKey).build();
        }

        /**
         * 根据URI解析到KEY
         */
        public static String getKey(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }
}
