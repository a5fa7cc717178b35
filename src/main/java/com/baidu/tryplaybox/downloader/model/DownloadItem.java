/*
 * Plain data holder with public fields and no behavior, so any code may read and set them
 * directly. fileSize is held as an int.
 */
package com.baidu.tryplaybox.downloader.model;

/**
 * One row of the downloadinfo table: id is the download task id, packageName the app's package,
 * url the download url, path the local file, status 0 pending and 1 installed.
 */
public class DownloadItem {
    public int id;
    public int status;
    public int fileSize;
    public String name;
    public String icon;
    public String packageName;
    public String url;
    public String desc;
    public String path;
}
