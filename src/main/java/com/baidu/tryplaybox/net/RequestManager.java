package com.baidu.tryplaybox.net;

import android.content.Context;
import android.util.SparseArray;

import com.b.a.a.a_2;
import com.b.a.a.l;
import com.b.a.a.m;
import com.b.a.a.n;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

/**
 * Lazily created singleton. Every request shares one a_2 client and the octet-stream content type.
 */
public class RequestManager {
    private static RequestManager instance = null;
    private String contentType = "application/octet-stream";
    private a_2 client = new a_2();

    public interface StatusListener {
        void onStatus(int statusCode, String body);
    }

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * Passes everything to RequestCache.request unchanged. BaseRequest passes fullUrl as cacheKey.
     */
    public SparseArray<RequestFlag> fetch(Context context, boolean useCache, String url, String cacheKey, Header[] headers, m params, long expireTime, StatusListener listener) {
        return RequestCache.request(context, useCache, url, cacheKey, headers, params, expireTime, listener);
    }

    public l sendAsync(String url, Header[] headerArr, m params, n responseHandler) {
        return sendWithContext(null, url, headerArr, params, responseHandler);
    }

    /**
     * Returns null when params are null or conversion throws. A failure goes to responseHandler.b
     * if there is a handler, and is printed otherwise.
     */
    private HttpEntity buildEntity(m params, n responseHandler) {
        HttpEntity entity = null;
        if (params != null) {
            try {
                entity = params.a(responseHandler);
            } catch (Throwable entityErr) {
                if (responseHandler != null) {
                    responseHandler.b(0, null, null, entityErr);
                } else {
                    entityErr.printStackTrace();
                }
            }
        }
        return entity;
    }

    /**
     * Sends with the fixed content type. The entity may be null, as buildEntity describes.
     */
    public l sendWithContext(Context context, String url, Header[] headers, m params, n responseHandler) {
        return dispatch(context, url, headers, buildEntity(params, responseHandler), this.contentType, responseHandler);
    }

    private l dispatch(Context ctx, String url, Header[] headers, HttpEntity entity, String contentType, n responseHandler) {
        return this.client.a(ctx, url, headers, entity, contentType, responseHandler);
    }
}
