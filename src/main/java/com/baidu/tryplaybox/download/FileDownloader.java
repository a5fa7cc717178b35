/*
 * Downloads a file over HTTP to a local path and resumes from the file's current length with a
 * Range request. On success it moves the file to the package path and starts installation when the
 * package name and signers match the running app. start reports onDownloadStart, reads the
 * existing length and queues a DownloadTask on one worker thread shared by all instances, so
 * downloads run one at a time. The task streams the body through FileWriter, reports progress at
 * each whole-percent step and ends in notifySuccess or notifyFailure. Listener callbacks run
 * inline on the main thread and are posted to a main-looper Handler from any other thread.
 */
package com.baidu.tryplaybox.download;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.tryplaybox.common.listener.TransferListener;
import com.baidu.tryplaybox.util.HttpNetworkUtil;
import com.baidu.tryplaybox.util.Logger;
import com.baidu.tryplaybox.util.PackageUtil;
import com.baidu.tryplaybox.util.StorageUtil;
import com.baidu.tryplaybox.util.UpdateNotification;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

public class FileDownloader {
    /**
     * This first client only supplies configured parameters and a scheme registry; the static
     * block replaces it with a client built on a thread-safe connection manager that all downloads
     * share.
     */
    private static HttpClient httpClient = new DefaultHttpClient();
    static {
        HttpParams httpParams = HttpNetworkUtil.configureParams(httpClient);
        ClientConnectionManager cm = httpClient.getConnectionManager();
        httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(
                httpParams, cm.getSchemeRegistry()), httpParams);
    }

    /**
     * A single worker thread, so queued DownloadTasks run one after another in the order they were
     * submitted.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(1);

    private String url;
    private String path;

    /**
     * When true, no UpdateNotification is shown or cancelled, and the finished file goes to the
     * path that ApkUpdater.getApkPath gives for true, the mandatory one.
     */
    private boolean quiet;
    private Context context;

    private Handler handler;
    /**
     * The notifier runnables read this when they run, not when they are posted, so they use
     * whatever listener is set at that moment.
     */
    TransferListener listener;

    public FileDownloader(final Context context, final String url, final String path, final boolean silence) {
        // Keeps the application context, so the downloader holds no reference to a shorter-lived
        // context such as an activity.
        this.context = context.getApplicationContext();

        this.url = url;
        this.path = path;

        this.quiet = silence;
    }

    public void setListener(final TransferListener listener) {
        this.listener = listener;
    }

    /**
     * start the download task
     */
    public void start() {
        // An empty or null URL makes start do nothing, with no callbacks.
        if (!TextUtils.isEmpty(this.url)) {
            Logger.noOp("FileDownloader:start");
            // onDownloadStart is sent before the length check, so a failure here still follows it.
            notifyPreDownload();
            // The existing file length becomes the resume offset; a negative length is reported
            // through notifyFailure and no task is queued.
            long startPos = StorageUtil.getFileLength(this.path);
            if (startPos < 0) {
                notifyFailure();
            } else {
                executor.execute(new DownloadTask(startPos));
            }
        }
    }

    private void notifyPreDownload() {
        Logger.noOp("FileDownloader:onPreDownload");
        // Calls run inline on the main thread and are posted from any other thread, so listener
        // methods always run on the main thread.
        if (isMainThread()) {
            if (listener != null) {
                listener.onDownloadStart();
            }
        } else {
            ensureHandler();
            handler.post(new PreDownloadNotifier(this));
        }
    }

    /**
     * Created lazily on first use and reused for every later post.
     */
    private void ensureHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    private boolean isMainThread() {
        // myLooper is null on threads without a looper, such as the executor's worker, and that
        // counts as not being the main thread.
        Looper looper = Looper.myLooper();
        return looper != null && looper == Looper.getMainLooper();
    }

    private void notifyProgress(final long curLen, final long allLen) {
        Logger.noOp("FileDownloader:onDownload");
        // The quiet flag controls only the notification; the listener gets progress either way.
        if (!quiet) {
            UpdateNotification.showProgress(context, curLen, allLen);
        }

        if (isMainThread()) {
            if (listener != null) {
                listener.onProgress(curLen, allLen);
            }
        } else {
            ensureHandler();
            handler.post(new ProgressNotifier(this, curLen, allLen));
        }
    }

    private void notifySuccess() {
        Logger.noOp("FileDownloader:onSuccess");
        if (!quiet) {
            UpdateNotification.cancelUpdate(context);
        }

        // The finished download is moved from the default path to the target path first; the
        // checks and the install that follow all use the target path.
        StorageUtil.renameFile(ApkUpdater.getDefaultApkPath(context), ApkUpdater.getApkPath(context, quiet));
        final PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(ApkUpdater.getApkPath(context, quiet), PackageManager.GET_ACTIVITIES);
        // A file that doesn't parse as a package, or that has another package name or signer set,
        // is deleted and reported as a failure.
        if (packageInfo != null) {
            if (packageInfo.packageName.equalsIgnoreCase(context.getPackageName())
                    && hasOwnSignature(ApkUpdater.getApkPath(context, quiet))) {
                PackageUtil.installApk(context, ApkUpdater.getApkPath(context, quiet));
                // Success reaches the listener as onPause followed by onComplete, the same pair
                // that SuccessNotifier sends.
                if (isMainThread()) {
                    if (listener != null) {
                        listener.onPause();
                        listener.onComplete();
                    }
                } else {
                    ensureHandler();
                    handler.post(new SuccessNotifier(this));
                }
            } else {
                // delete the file
                File file = new File(ApkUpdater.getApkPath(context, quiet));
                if (file.isFile()) {
                    if (file.exists()) {
                        try {
                            file.delete();
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                notifyFailure();
            }
        } else {
            // delete the file
            File file = new File(ApkUpdater.getApkPath(context, quiet));
            if (file.isFile()) {
                if (file.exists()) {
                    try {
                        file.delete();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            notifyFailure();
        }
    }

    /**
     * Same check as ApkUpdater.hasOwnSignature: unordered signer sets must be equal and non-empty,
     * but using this downloader's application context.
     */
    private boolean hasOwnSignature(final String apkPath) {
        try {
            final PackageManager pm = context.getPackageManager();
            final PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            final PackageInfo ownInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || ownInfo == null || ownInfo.signatures == null || ownInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Object>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Object>(Arrays.asList(ownInfo.signatures)));
        } catch (final Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Failure reaches the listener as onCancel followed by onComplete, the same pair that
     * FailureNotifier sends.
     */
    private void notifyFailure() {
        Logger.noOp("FileDownloader:onFail");
        if (!quiet) {
            UpdateNotification.cancelUpdate(context);
        }

        if (isMainThread()) {
            if (listener != null) {
                listener.onCancel();
                listener.onComplete();
            }
        } else {
            ensureHandler();
            handler.post(new FailureNotifier(this));
        }
    }

    private class DownloadTask implements Runnable {
        /**
         * Number of bytes already on disk; download starts the request and the write from here.
         */
        private long startOffset = 0;
        /**
         * Full size taken from a Content-Range header by matchRangeHeader; it stays -1 when no
         * such header was parsed.
         */
        private long totalLength = -1;

        public DownloadTask(long offset) {
            this.startOffset = offset;
            // The system proxy is applied to the shared client when the task is built, on the
            // thread that called start.
            HttpNetworkUtil.applySystemProxy(context, httpClient);
        }

        @Override
        public void run() {
            download();
        }

        private void addRangeHeader(HttpGet get) {
            Logger.noOp("FileDownloader:onUpdateRequestRang");
            // Open-ended range from startOffset to the end; for example, bytes=5000- when 5000
            // bytes are already on disk.
            get.addHeader("Range", "bytes=" + startOffset + "-");
        }

        /**
         * On a mismatch the body is consumed and failure is reported; a false result tells
         * download to stop.
         */
        private boolean checkRangeHeader(HttpResponse response, HttpEntity entity) throws IOException {
            Logger.noOp("FileDownloader:onResponseRangHeader");
            if (!matchRangeHeader(response.getHeaders("Content-Range"))) {
                Logger.logInfo(FileDownloader.class.getSimpleName(), "Rang dismatch");
                entity.consumeContent();
                notifyFailure();
                return false;
            }
            return true;
        }

        private void handleStatusError(int code, HttpEntity entity) throws IOException {
            Logger.noOp("FileDownloader:onStatusCodeError");
            Logger.logInfo(FileDownloader.class.getSimpleName(), "Http Code:" + code);
            entity.consumeContent();
            notifyFailure();
        }

        /**
         * Consumes the body and closes the writer before reporting failure.
         */
        private void handleWriteError(FileWriter fw, HttpEntity entity) throws IOException {
            Logger.noOp("FileDownloader:onWriteError");
            entity.consumeContent();
            fw.close();
            notifyFailure();
        }

        /**
         * Returns the percent last reported. With an unknown total (Long.MAX_VALUE), every chunk
         * is reported; otherwise a report happens only when the percent rises by at least one. For
         * example, 2,500 of 100,000 bytes gives 2, which is reported if the last value was 1.
         */
        private int reportProgress(long offset, long total, int lastPercent) {
            if (total == Long.MAX_VALUE) {
                notifyProgress(offset, total);
            } else {
                int percent = (int) (100 * offset / total);
                if (percent - lastPercent >= 1) {
                    lastPercent = percent;
                    notifyProgress(offset, total);
                }
            }
            return lastPercent;
        }

        private void download() {
            Logger.noOp("FileDownloader:download");
            // A blank URL, or the literal text null, ends the task without any callback.
            if (!TextUtils.isEmpty(url) && !url.equalsIgnoreCase("null")) {
                // The pattern matches runs of whitespace, so replacing them removes every
                // whitespace character, including ones inside the URL.
                Matcher matcher = Pattern.compile("\\s*|\t|\r|\n").matcher(url);
                url = matcher.replaceAll("");
                HttpGet get = null;
                FileWriter fw = null;
                try {
                    get = new HttpGet(url);
                    // Range is sent only when resuming; a fresh download asks for the whole body.
                    if (startOffset > 0) {
                        addRangeHeader(get);
                    }

                    HttpResponse response = httpClient.execute(get);
                    int code = response.getStatusLine().getStatusCode();
                    HttpEntity entity = response.getEntity();

                    // Any status outside 200–299 fails; a 206 partial response passes.
                    if (code < HttpStatus.SC_OK || code >= HttpStatus.SC_MULTIPLE_CHOICES) {
                        handleStatusError(code, entity);
                        return;
                    }

                    if (!checkRangeHeader(response, entity)) {
                        return;
                    }

                    // Example: when resuming at 5000 with Content-Range bytes 5000-9999/10000, the
                    // header gives total 10000. Without that header, a Content-Length of 5000
                    // gives 5000+5000. An unknown length gives Long.MAX_VALUE.
                    long total = totalLength;
                    if (total < 0) {
                        long contentLen = entity.getContentLength();
                        if (contentLen < 0) {
                            total = Long.MAX_VALUE;
                        } else {
                            total = startOffset + contentLen;
                        }
                    }

                    final byte[] data = new byte[1024];
                    long curLen = startOffset;
                    // Reports the starting position before any bytes are read, so a resumed
                    // download begins at its current percent.
                    notifyProgress(curLen, total);

                    // The writer starts at startOffset, so new bytes follow those already on disk.
                    fw = new FileWriter(path, startOffset);

                    long offset = curLen;
                    // An empty body (Content-Length 0) gives a total of 0, which starts at 0 percent.
                    int lastPercent = total > 0 ? (int) (100 * offset / total) : 0;
                    InputStream is = entity.getContent();
                    int len = 0;
                    while ((len = is.read(data)) != -1) {
                        if (!fw.write(data, len)) {
                            handleWriteError(fw, entity);
                            return;
                        }
                        offset += len;
                        lastPercent = reportProgress(offset, total, lastPercent);
                    }

                    // A download succeeds only if the close succeeds; progress is reported as
                    // total of total just before notifySuccess.
                    if (fw.close()) {
                        notifyProgress(total, total);
                        notifySuccess();
                    } else {
                        notifyFailure();
                    }
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    if (fw != null) {
                        fw.close();
                    }
                    notifyFailure();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (fw != null) {
                        fw.close();
                    }
                    notifyFailure();
                }
            }
        }

        private boolean matchRangeHeader(Header headers[]) {
            Logger.noOp("FileDownloader:matchReplyRange");
            // A resumed download needs a Content-Range header; a fresh download accepts a response
            // without one.
            if ((headers == null || headers.length <= 0) && startOffset != 0) {
                return false;
            }

            if ((headers == null || headers.length <= 0) && startOffset <= 0) {
                return true;
            }

            // The first header that contains "bytes" decides the result. From bytes
            // 5000-9999/10000 it takes 5000, 9999 and 10000; the first number must equal
            // startOffset and the last becomes totalLength.
            for (int i = 0; i < headers.length; ++i) {
                String value = headers[i].getValue();
                if (value.indexOf("bytes") >= 0) {
                    Matcher matcher = Pattern.compile("\\d+").matcher(value);
                    List<Long> nums = new ArrayList<Long>(3);
                    while (matcher.find()) {
                        nums.add(Long.parseLong(matcher.group()));
                    }

                    // A header with more than three numbers is rejected.
                    if (nums.size() <= 3) {
                        totalLength = nums.get(nums.size() - 1);

                        return nums.get(0) == startOffset;
                    }
                    return false;
                }
            }
            return false;
        }
    }
}
