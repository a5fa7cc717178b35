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
	public void onSuccess(final int arg0, Header[] arg1, String arg2) {
		// The cache write runs on its own thread so file I/O does not delay the listener.
		new Thread(new RequestCache.CacheWriteTask(context, cacheKey, arg2)).start();
		if (null != listener) {
			listener.onStatus(arg0, arg2);
		}
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		if (null != listener) {
			listener.onStatus(arg0, arg2);
		}
	}

}
