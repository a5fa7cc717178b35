/*
 * Holds the server's description of an available app update, filled field by field from a JSON
 * object. A missing key leaves zero for numbers and an empty string for text rather than throwing.
 */
package com.baidu.tryplaybox.apk.model;

import com.baidu.tryplaybox.abs.AbsSerializableModel;

import org.json.JSONObject;

public class ApkInfo extends AbsSerializableModel {
    public int versionCode;
    public String apkUrl;
    public long apkSize;
    public String content;
    public int status;
    public String versionName;

    /**
     * The argument must be a JSONObject; any other type fails the cast with a ClassCastException.
     */
    public void parseJson(Object response) {
        JSONObject json = (JSONObject) response;
        versionCode = json.optInt("version_code");
        apkUrl = json.optString("apk_url");
        apkSize = json.optLong("apk_size");
        content = json.optString("content");
        status = json.optInt("status");
        versionName = json.optString("version_name");
    }
}
