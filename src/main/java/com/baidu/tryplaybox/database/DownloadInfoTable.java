/*
 * Describes the downloadinfo table: its CREATE statement, its column names, and _id as the key for
 * item URIs.
 */
package com.baidu.tryplaybox.database;

/**
 * 下载信息表 downloadinfo
 */
public class DownloadInfoTable extends BaseTable {

    public DownloadInfoTable() {
    }

    @Override
    public String getCreateSql() {
        // Produces CREATE TABLE IF NOT EXISTS downloadinfo(_id INTEGER PRIMARY KEY,name
        // TEXT,…,status INTEGER NOT NULL). file_size and status have no default, so every insert
        // must supply them.
        StringBuffer buffer = new StringBuffer();
        buffer.append("CREATE TABLE IF NOT EXISTS ").append(getTableName());
        buffer.append("(")
                .append(_ID).append(" INTEGER PRIMARY KEY,")
                .append(NAME).append(" TEXT,")
                .append(ICON).append(" TEXT,")
                .append(PACKAGE).append(" TEXT,")
                .append(URL).append(" TEXT,")
                .append(DESC).append(" TEXT,")
                .append(FILE_SIZE).append(" INTEGER NOT NULL,")
                .append(PATH).append(" TEXT,")
                .append(DOWNLOAD_STATUS).append(" INTEGER NOT NULL")
                .append(")");
        return buffer.toString();
    }

    @Override
    public String getUriPath() {
        // Item URIs end in the _id value, and the provider filters them with "_id=?".
        return _ID;
    }

    @Override
    public String getTableName() {
        return "downloadinfo";
    }

    public static final String NAME = "name"; // 资源名称字段名
    public static final String ICON = "icon"; // 约定资源iconUrl 字段名
    public static final String PACKAGE = "pagename"; // 约定资源pageName/packageName 字段名
    public static final String URL = "url";

    public static final String DESC = "desc";
    public static final String FILE_SIZE = "file_size";
    public static final String PATH = "path";

    /**
     * DownloadInfoDao stores 0 here for pending rows and 1 once the app is marked installed.
     */
    public static final String DOWNLOAD_STATUS = "status";
}
