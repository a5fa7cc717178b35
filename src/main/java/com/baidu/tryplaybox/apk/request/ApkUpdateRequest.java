/*
 * Builds an update-check request that carries the app's package name and version code, and turns
 * the response body into an ApkInfo. parseBody, overridden from the base request, hands the body
 * to parseResponse, which fills a new ApkInfo from it.
 */
package com.baidu.tryplaybox.apk.request;

import android.content.Context;

import com.baidu.tryplaybox.apk.model.ApkInfo;
import com.baidu.tryplaybox.net.BaseRequest;

public class ApkUpdateRequest extends BaseRequest {
    public static ApkUpdateRequest create(final Context context,
            final String packageName, final int versionCode) {
        return new ApkUpdateRequest(context, packageName, versionCode);
    }

    /**
     * The constructor is private, so instances come only from create; both parameters are added
     * before the request is sent.
     */
    private ApkUpdateRequest(Context context, String packageName, int versionCode) {
        super(context, "http://update.example/api/v1/other/apkUp");
        putParam("package", packageName);
        putParam("version_code", versionCode);
    }

    @Override
    protected Object parseBody(Object body) {
        return parseResponse(body);
    }

    protected ApkInfo parseResponse(Object response) {
        final ApkInfo info = new ApkInfo();
        info.parseJson(response);
        return info;
    }
}
