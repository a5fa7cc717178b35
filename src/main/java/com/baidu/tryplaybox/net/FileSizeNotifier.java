/*
 * Runnable that holds a file size and passes it to an upload callback's onFileSize each time it
 * runs.
 */
package com.baidu.tryplaybox.net;

final class FileSizeNotifier implements Runnable {
	final MultipartUploader.UploadCallback listener;
	final long fileSize;

	FileSizeNotifier(MultipartUploader.UploadCallback listener, long fileSize) {
		this.listener = listener;
		this.fileSize = fileSize;
	}

	@Override
	public void run() {
		listener.onFileSize(fileSize);
	}
}
