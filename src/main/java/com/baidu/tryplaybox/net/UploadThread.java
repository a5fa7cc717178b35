/*
 * Thread that runs one upload. A non-null, non-empty file map goes as a multipart request,
 * otherwise only the form parameters are sent, with the handler and callback passed to
 * MultipartUploader either way.
 */
package com.baidu.tryplaybox.net;

import android.os.Handler;

import java.util.Map;

final class UploadThread extends Thread {
	final Map files;
	final Handler handler;
	final String url;
	final Map params;
	final MultipartUploader.UploadCallback listener;

	UploadThread(Map files, Handler handler, String url, Map params, MultipartUploader.UploadCallback listener) {
		this.files = files;
		this.handler = handler;
		this.url = url;
		this.params = params;
		this.listener = listener;
	}

	@Override
	public void run() {
		if (files != null && files.size() > 0) {
			MultipartUploader.sendMultipart(handler, url, files, params, listener);
		} else {
			MultipartUploader.sendForm(handler, url, params, listener);
		}
	}
}
