/*
 * Exposes one shared provider through a holder class that the JVM initializes on the first
 * getInstance call. createHelper returns a new ActivityResultHelper on every call.
 */
package com.baidu.tryplaybox.personal.result;

import android.content.Context;

public class ResultHelperProvider {

	private static class SingletonHolder {
		static ResultHelperProvider instance = new ResultHelperProvider();
	}

	public static ResultHelperProvider getInstance() {
		return SingletonHolder.instance;
	}

	public ActivityResultHelper createHelper(Context ctx) {
		return new ActivityResultHelper();
	}
}
