/*
 * Wraps one onStatus call as a Runnable, with its code and message fixed when it is built, so the
 * call can be handed to whatever runs it.
 */
package com.baidu.tryplaybox.net;

/**
 * Passes code and message to onStatus on whichever thread runs it. The listener must not be null.
 */
final class StatusNotifier implements Runnable {
	final MultipartUploader.UploadCallback listener;
	final int code;
	final String message;

	StatusNotifier(MultipartUploader.UploadCallback listener, int code, String message) {
		this.listener = listener;
		this.code = code;
		this.message = message;
	}

	@Override
	public void run() {
		listener.onStatus(code, message);
	}
}
