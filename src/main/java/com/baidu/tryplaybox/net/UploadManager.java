/*
 * Entry point for uploads through a lazily created singleton. doUpload wraps the caller's
 * UploadListener in an UploadResponseHandler, adds a login token to the parameters, and hands the
 * work to MultipartUploader.upload.
 */
package com.baidu.tryplaybox.net;

import android.content.Context;

import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.util.StringUtils;

import java.io.File;
import java.util.Map;

public class UploadManager {

	private UploadManager() {
	}

	private static UploadManager instance;
	static final String tag = UploadManager.class.getSimpleName();

	public static UploadManager getInstance() {
		if (instance == null) {
			instance = new UploadManager();
		}
		return instance;
	}

	public void doUpload(Context context, String url, Map<String, File> files, Map<String, Object> params, UploadListener listener) {
		startUpload(context, url, files, params, new UploadResponseHandler(this, listener, context));
	}

	private void startUpload(Context context, String url, Map<String, File> files, Map<String, Object> params, MultipartUploader.UploadCallback listener) {
		attachLoginToken(context, params);
		MultipartUploader.upload(url, files, params, listener);
	}

	/**
	 * Fills login_token only when params is non-null and has no value under that key, changing the
	 * caller's map in place. The token is Base64-encoded; with no account token an empty string is
	 * sent instead.
	 */
	private void attachLoginToken(Context context, Map<String, Object> params) {
		if (params != null && params.get("login_token") == null) {
			AccountManager manager = AccountManager.getInstance();
			AccountToken token = manager.getAccountToken(context);
			if (token != null) {
				params.put("login_token", StringUtils.base64Encode(token.getLoginToken()));
			} else {
				params.put("login_token", "");
			}
		}
	}

	/**
	 * Implemented by callers of doUpload; UploadResponseHandler calls it after turning raw upload
	 * statuses into these results.
	 */
	public interface UploadListener {
		public void onError(int code);

		public void onResult(int errorCode, String message, String body);

		public void onFileSize(long fileSize);
	}
}
