/*
 * Launches BindPhoneAssistActivity and later routes its result to a caller's callback. launch
 * hands this helper to that activity through a static setter, takes a fresh request code and maps
 * it to the callback. onActivityResult then finds the callback by code, removes it and reports
 * success or failure.
 */
package com.baidu.tryplaybox.personal.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.baidu.tryplaybox.personal.BindPhoneAssistActivity;

public class ActivityResultHelper {

	public static interface ResultCallback {
		void onSuccess();
		void onFailure();
	}

	static class PendingCallback {
		public ResultCallback callback;
	}

	/**
	 * Static, so codes keep rising across every helper in the process; the first launch uses 1001.
	 */
	private static int nextRequestCode = 1000;
	private Intent resultIntent = new Intent();
	private SparseArray<PendingCallback> pendingCallbacks = new SparseArray<PendingCallback>();

	/**
	 * Package-private, so callers obtain helpers through ResultHelperProvider.
	 */
	ActivityResultHelper() {

	}

	public void launch(Context ctx, ResultCallback callback) {
		// 先把自己交给BindPhoneAssistActivity
		BindPhoneAssistActivity.setPendingCallback(this);
		// Only the newest code is kept in resultIntent, so getRequestCode returns the latest
		// launch, or -1 before any launch.
		int requestCode = ++nextRequestCode;
		resultIntent.putExtra("request_code", requestCode);
		
		PendingCallback pendingCallback = new PendingCallback();
		pendingCallback.callback = callback;
		pendingCallbacks.put(requestCode, pendingCallback);
		
		Intent starter = new Intent();
		starter.setClass(ctx, BindPhoneAssistActivity.class);
		// Required by Android when the context is not an Activity.
		starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(starter);
	}

	public int getRequestCode() {
		return resultIntent.getIntExtra("request_code", -1);
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		PendingCallback pendingCallback = pendingCallbacks.get(requestCode);
		if (pendingCallback != null) {
			// Removed before the callback runs, so one code is answered only once; an unknown code
			// is ignored.
			pendingCallbacks.delete(requestCode);
			// RESULT_OK calls onSuccess; RESULT_CANCELED and every other code call onFailure.
			if(pendingCallback.callback != null && resultCode == Activity.RESULT_CANCELED){
				pendingCallback.callback.onFailure();
			}else if (pendingCallback.callback != null) {
				if (resultCode == Activity.RESULT_OK) {
					pendingCallback.callback.onSuccess();
				} else if (resultCode == Activity.RESULT_CANCELED) {
					pendingCallback.callback.onFailure();
				}else {
					pendingCallback.callback.onFailure();
				}
			}
		}
	}

}
