/*
 * Turns upload results from MultipartUploader into UploadListener calls and toasts. Status 1
 * carries an encoded body that is decoded, parsed as JSON for ret, msg, body and skey, and passed
 * to onResult. Statuses 2 and 3 show an upload_no_file or upload_error toast and report
 * onError(0); any other status is ignored. File size reports are logged and forwarded.
 */
package com.baidu.tryplaybox.net;

import android.content.Context;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.util.DecodeUtils;
import com.baidu.tryplaybox.util.Logger;
import com.baidu.tryplaybox.util.ToastUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

class UploadResponseHandler implements MultipartUploader.UploadCallback {

	final Context context;
	final UploadManager manager;
	final UploadManager.UploadListener listener;

	UploadResponseHandler(UploadManager manager, UploadManager.UploadListener listener, Context context) {
		this.manager = manager;
		this.listener = listener;
		this.context = context;
	}

	@Override
	public void onStatus(int statusCode, String body) {
		String decoded = "";
		switch (statusCode) {
		case 1:
			try {
				// The body's UTF-8 bytes are decoded with flag 0 and the result is read back as
				// UTF-8.
				decoded = new String(DecodeUtils.decode(body.getBytes("UTF-8"), 0), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Logger.logError(UploadManager.tag, "responseCode:" + statusCode + ",decodeResponseString:" + decoded);
			// 将字符串转换成json解析出错误码，错误信息，错误内容
			try {
				// If decoding failed, decoded is still "", which makes the JSON parse fail, shows
				// the analysis-failure toast and reports an error to the listener.
				JSONObject result = new JSONObject(decoded);
				int errorCode = result.optInt("ret");
				String message = result.optString("msg");
				String responseBody = result.optString("body");
				// The session key is stored globally from every parsed response, including error
				// ones; a missing skey sets it to the empty string.
				AppContext.sessionKey = result.optString("skey");
				if (null != listener) {
					listener.onResult(errorCode, message, responseBody);
				}
				// The listener hears the result before any toast, and the server's msg is shown
				// only for a non-zero ret.
				if (errorCode != 0) {
					ToastUtils.showToast(context, message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showToast(context, R.string.upload_fail_analysis);
				if (null != listener) {
					listener.onError(0);
				}
			}
			break;
		case 3:
			ToastUtils.showToast(context, R.string.upload_error);
			if (null != listener) {
				listener.onError(0);
			}
			break;
		case 2:
			ToastUtils.showToast(context, R.string.upload_no_file);
			if (null != listener) {
				listener.onError(0);
			}
			break;

		}
	}

	@Override
	public void onFileSize(long fileSize) {
		Logger.logError(UploadManager.tag, "fileSize:" + fileSize);
		if (null != listener) {
			listener.onFileSize(fileSize);
		}
	}

}
