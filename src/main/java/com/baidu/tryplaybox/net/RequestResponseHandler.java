/*
 * Receives text responses for requests that RequestCache sends to the network and passes the
 * status code and body to the listener. A success first starts a thread that saves the body under
 * the cache key; failures are only forwarded.
 */
package com.baidu.tryplaybox.net;

import android.content.Context;

import com.baidu.tryplaybox.net.RequestManager.StatusListener;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

final class RequestResponseHandler extends TextHttpResponseHandler {
	final Context context;
	final String cacheKey;
	final StatusListener listener;

	RequestResponseHandler(Context context, String cacheKey, StatusListener listener) {
		this.context = context;
		this.cacheKey = cacheKey;
		this.listener = listener;
	}

	@Override
	public void onSuccess(final int statusCode, Header[] headers, String body) {
		// The write runs on its own thread, so the listener may be notified before the cache file
		// exists.
		new Thread(new RequestCache.CacheWriteTask(context, cacheKey, body)).start();
		if (null != listener) {
			listener.onStatus(statusCode, body);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
		if (null != listener) {
			listener.onStatus(statusCode, body);
		}
	}

}
