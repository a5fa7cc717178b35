/*
 * Sends all HTTP work through one shared instance. fetch hands a request and its StatusListener to
 * RequestCache along with the cache flag, expiry and cache key. sendAsync and sendWithContext post
 * directly with AsyncHttpClient, turning params into an entity first.
 */
package com.baidu.tryplaybox.net;

import android.content.Context;
import android.util.SparseArray;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

/**
 * Lazily created singleton. Every request shares one AsyncHttpClient and the octet-stream content type.
 */
public class RequestManager {
    private static RequestManager instance = null;
    private String contentType = "application/octet-stream";
    private AsyncHttpClient client = new AsyncHttpClient();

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
     * Returns whatever RequestCache.request returns. BaseRequest passes its fullUrl as cacheKey
     * and its ResponseHandler as the listener.
     */
    public SparseArray<RequestFlag> fetch(Context context, boolean useCache, String url, String cacheKey, Header[] headers, RequestParams params, long expireTime, StatusListener listener) {
        return RequestCache.request(context, useCache, url, cacheKey, headers, params, expireTime, listener);
    }

    /**
     * Same as sendWithContext, but with no Context.
     */
    public RequestHandle sendAsync(String url, Header[] headerArr, RequestParams params, ResponseHandlerInterface responseHandler) {
        return sendWithContext(null, url, headerArr, params, responseHandler);
    }

    /**
     * Returns null when params are null or conversion throws. A failure goes to responseHandler.sendFailureMessage
     * if there is a handler, and is printed otherwise.
     */
    private HttpEntity buildEntity(RequestParams params, ResponseHandlerInterface responseHandler) {
        HttpEntity entity = null;
        if (params != null) {
            try {
                entity = params.getEntity(responseHandler);
            } catch (Throwable entityErr) {
                if (responseHandler != null) {
                    responseHandler.sendFailureMessage(0, null, null, entityErr);
                } else {
                    entityErr.printStackTrace();
                }
            }
        }
        return entity;
    }

    public RequestHandle sendWithContext(Context context, String url, Header[] headers, RequestParams params, ResponseHandlerInterface responseHandler) {
        // The entity from buildEntity is posted even when it is null.
        return dispatch(context, url, headers, buildEntity(params, responseHandler), this.contentType, responseHandler);
    }

    private RequestHandle dispatch(Context ctx, String url, Header[] headers, HttpEntity entity, String contentType, ResponseHandlerInterface responseHandler) {
        return this.client.post(ctx, url, headers, entity, contentType, responseHandler);
    }
}
