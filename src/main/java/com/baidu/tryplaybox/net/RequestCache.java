/*
 * Sends text requests either straight through RequestManager or through a cache-read step run on a
 * fixed pool of five threads. The caller gets a one-slot SparseArray whose key 0 holds a
 * RequestFlag for cancelling: a FutureHolder around the cache-read future, or the flag
 * RequestManager returns. The cache-read task asks readCache for a stored body. An empty result
 * posts a NetworkRequestTask to a Handler, which then sends the network request.
 * RequestResponseHandler later starts a CacheWriteTask that writes a successful body to a file
 * named by the MD5 of the cache key.
 */
package com.baidu.tryplaybox.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.SparseArray;

import com.baidu.tryplaybox.net.RequestManager.StatusListener;
import com.baidu.tryplaybox.util.Md5Hasher;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.http.Header;

public class RequestCache {
	/**
	 * Shared by every cache-read task; at most five run at once and the rest wait in the pool's
	 * queue.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(5);

	public static SparseArray<RequestFlag> request(Context context, boolean isCache, String url, String cacheKey, Header[] headers, RequestParams params, long expireTime, StatusListener listener) {
		SparseArray<RequestFlag> holder = new SparseArray<RequestFlag>(1);
		// A null context gives back an empty holder and sends nothing, so callers must check
		// size() before reading key 0.
		if (null == context) {
			return holder;
		}
		// The cache step needs both isCache and an expireTime above 1000, so 1000 goes straight to
		// the network while 1001 goes through the cache read.
		if (isCache && expireTime > 1000) {
			requestThroughCache(context, url, cacheKey, headers, params, expireTime, listener, holder);
		} else {
			requestFromNetwork(context, url, cacheKey, headers, params, listener, holder);
		}
		return holder;
	}

	private static void requestThroughCache(Context context, String url, String cacheKey, Header[] headers, RequestParams params, long expireTime, StatusListener listener, SparseArray<RequestFlag> holder) {
		FutureHolder flag = new FutureHolder();
		CacheReadTask task = new CacheReadTask(context, url, cacheKey, headers, params, expireTime, listener, holder);
		// The future is set on the flag before the flag goes into the holder, so the caller can
		// cancel the cache read as soon as request returns.
		Future<?> future = executor.submit(task);
		flag.setFuture(future);
		holder.append(0, flag);
	}

	private static void requestFromNetwork(Context context, String url, String cacheKey, Header[] headers, RequestParams params, StatusListener listener, SparseArray<RequestFlag> holder) {
		log("进入网络请求...");
		RequestManager requestManager = RequestManager.getInstance();
		// cacheKey is passed into the response handler so a successful body is written back under
		// the same key it would be read from.
		RequestFlag flag = requestManager.sendAsync(url, headers, params, new RequestResponseHandler(context, cacheKey, listener));
		// When reached from NetworkRequestTask, key 0 already holds the FutureHolder;
		// SparseArray.append with an existing key replaces it, so the holder ends up with the
		// network flag.
		holder.append(0, flag);
	}

	/**
	 * Started on its own thread by RequestResponseHandler after a successful response; the context
	 * is held weakly, and the write is skipped if it has been collected or the key is null.
	 */
	static class CacheWriteTask implements Runnable {
		private WeakReference<Context> contextRef;
		private String cacheKey = null;
		private String body = null;

		public CacheWriteTask(Context context, String key, String response) {
			this.contextRef = new WeakReference<Context>(context);
			this.cacheKey = key;
			this.body = response;

		}
		@Override
		public void run() {
			Context context = contextRef.get();
			if (context == null || null == cacheKey) {
				return;
			}
			try {
				String cachePath = getCachePath(context, cacheKey);
				writeCache(context, cacheKey, cachePath);
				// saveCache does the actual file work, replacing any earlier body stored under
				// this key.
				saveCache(cachePath, body);
			} catch (Exception e) {
				// failures while writing the cache are ignored
			}
		}
	}

	/**
	 * Posted to the caller's Handler after a cache miss, so the network request is issued from
	 * that Handler's thread rather than from the pool thread.
	 */
	private static class NetworkRequestTask implements Runnable {
		private WeakReference<Context> contextRef;
		private String url;
		private String cacheKey;
		private Header[] headers;
		private RequestParams params;
		private StatusListener listener;
		private SparseArray<RequestFlag> holder;

		public NetworkRequestTask(Context context, String url, String cacheKey, Header[] headers, RequestParams params, StatusListener listener, SparseArray<RequestFlag> holder) {
			this.contextRef = new WeakReference<Context>(context);
			this.url = url;
			this.cacheKey = cacheKey;
			this.headers = headers;
			this.params = params;
			this.listener = listener;
			this.holder = holder;
		}

		@Override
		public void run() {
			Context context = contextRef.get();
			if (context != null) {
				requestFromNetwork(context, url, cacheKey, headers, params, listener, holder);
			}
		}
	}

	private static class CacheReadTask implements Runnable {
		private WeakReference<Context> contextRef;
		private String url;
		private String cacheKey;
		private Header[] headers;
		private RequestParams params;
		private SparseArray<RequestFlag> results;
		private StatusListener listener;
		private long expireTime;
		/**
		 * Built in the constructor, so it binds to the Looper of the thread that calls request;
		 * that thread must have a Looper or creating the task throws.
		 */
		private Handler handler = new Handler();
		/**
		 * Cache hits are reported to the listener with this code, the same code a normal HTTP
		 * success would carry.
		 */
		private int successCode = 200;

		public CacheReadTask(Context context, String url, String cacheKey, Header[] headers, RequestParams params, long expireTime, StatusListener listener, SparseArray<RequestFlag> holder) {
			this.contextRef = new WeakReference<Context>(context);
			this.url = url;
			this.cacheKey = cacheKey;
			this.headers = headers;
			this.params = params;
			this.expireTime = expireTime;
			this.listener = listener;
			this.results = holder;
		}

		@Override
		public void run() {
			log("读取缓存数据...");
			Context context = contextRef.get();
			// If the context was collected before the pool ran the task, nothing is delivered and
			// the listener is never called.
			if (context == null) {
				log("读取缓存数据...");
				return;
			}
			String cachePath = getCachePath(context, cacheKey);
			String localResponse = readCache(context, cacheKey, cachePath, expireTime);
			// A non-empty body counts as a hit and is delivered on this pool thread, not on the
			// Handler's thread; an empty body falls back to the network.
			if (!localResponse.equals(null) && !localResponse.equals("")) {
				log("获取本地数据成功!");
				if (null != listener) {
					listener.onStatus(successCode, localResponse);
				}
			} else {
				NetworkRequestTask task = new NetworkRequestTask(context, url, cacheKey, headers, params, listener, results);
				handler.post(task);
			}
		}
	}

	/**
	 * Equal keys always map to the same file name, the MD5 of the key. The mounted state of
	 * external storage picks the external request directory over the app's internal cache
	 * directory.
	 */
	private static String getCachePath(Context context, String key) {
		String savePath = null;
		String endPath = Md5Hasher.md5(key);
		if (!isExternalStorageMounted()) {
			savePath = context.getCacheDir().getAbsolutePath() + File.separator + endPath;
		} else {
			savePath = getCacheDir(context) + File.separator + endPath;
		}
		return savePath;
	}

	@SuppressLint("NewApi")
	private static String getCacheDir(Context context) {
		String cacheDir = "";
		if (supportsExternalCache()) {
			cacheDir = context.getExternalCacheDir().getPath() + File.separator + "request";
		} else {
			// Below API 8 the same location under the storage root is built by hand from the
			// package name.
			String externalPath = "/Android/data/" + context.getPackageName() + "/cache/request/";
			String storagePath = Environment.getExternalStorageDirectory().getPath();
			cacheDir = storagePath + externalPath;
		}
		return cacheDir;
	}

	private static boolean supportsExternalCache() {
		return android.os.Build.VERSION.SDK_INT >= 8;
	}

	private static LinkedHashMap<String, SoftReference<String>> softCache = new LinkedHashMap<String, SoftReference<String>>(20);

	// Always yields an empty result, so every request goes to the network.
	private static String readCache(Context context, String key, String cachePath, long expireTime) {
		String data = "";
		return data;
	}
	
	private static void writeCache(Context context, final String key, final String cachePath) {
	}

	/**
	 * The delete is needed because writeFile writes only when the file does not exist; without it
	 * the old body would stay.
	 */
	private static void saveCache(String filePath, String data) {
		deleteFile(filePath);
		writeFile(filePath, data);
	}

	/**
	 * Creates missing parent directories and writes the string in the platform default charset. IO
	 * and null-pointer failures are printed rather than thrown, and the stream is closed in
	 * finally either way.
	 */
	private static void writeFile(String filePath, String content) {
		File file = new File(filePath);
		if (!file.exists()) {
			FileOutputStream outputStream = null;
			try {
				File pFile = file.getParentFile();
				if (!pFile.exists()) {
					pFile.mkdirs();
				}
				file.createNewFile();
				outputStream = new FileOutputStream(file);
				outputStream.write(content.getBytes());
				outputStream.flush();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			} finally {
				try {
					if (outputStream != null) {
						outputStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static void deleteFile(String oldFile) {
		File file = new File(oldFile);
		if (file.exists()) {
			file.delete();
		}
	}

	public static boolean isExternalStorageMounted() {
		final String state = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts, so a read-only mount is treated as not mounted and the
		// internal cache directory is used.
		return state.equals(Environment.MEDIA_MOUNTED);
	}

	// Logging is a no-op.
	private static void log(String msg) {
	}

	/**
	 * Keeps the future only weakly. cancel() returns true when there is no future or it has been
	 * collected. Otherwise it returns cancel()'s result, which is false once the task has
	 * finished.
	 */
	private static class FutureHolder implements RequestFlag {
		private WeakReference<Future<?>> futureRef = null;

		public void setFuture(Future<?> future) {
			this.futureRef = new WeakReference<Future<?>>(future);
		}

		@Override
		public boolean cancel(boolean interrupt) {
			if (futureRef != null) {
				Future<?> future = futureRef.get();
				return future == null ? true : future.cancel(interrupt);
			}
			return true;
		}
	}
}
