/*
 * HTTP POST helpers for uploads. upload captures a Handler on the calling thread and starts an
 * UploadThread. sendMultipart and sendForm build the two kinds of request body by hand over
 * HttpURLConnection, and finish reads the reply. Every outcome is posted back through the Handler
 * as a StatusNotifier or FileSizeNotifier. open passes every url through ServerUrl.rewrite.
 */
package com.baidu.tryplaybox.net;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import apiserver.ServerUrl;

/**
 * Posts files and form fields on an UploadThread. Results reach the callback on the thread that
 * called upload: status 1 with the reply text (still encoded), 2 when a file is missing, 3 when
 * the request fails.
 */
public class MultipartUploader {

    public interface UploadCallback {
        /**
         * code is 1, 2 or 3. body is the reply text, the missing file's path (null when the file
         * itself is null), or an error message.
         */
        void onStatus(int code, String body);

        /**
         * Called once per multipart request, before connecting, with the summed byte length of all
         * files.
         */
        void onFileSize(long size);
    }

    public static void upload(String url, Map<String, File> files, Map<String, Object> params, UploadCallback callback) {
        // new Handler() binds to the calling thread's Looper, so upload must be called from a
        // thread that has one, such as the main thread.
        new UploadThread(files, new Handler(), url, params, callback).start();
    }

    /**
     * Reports the total size of the files first. Each file becomes a part named by its key and
     * each param a text part holding String.valueOf(value).
     */
    static void sendMultipart(Handler handler, String url, Map files, Map params, UploadCallback callback) {
        long size = 0;
        // All files are checked before anything is sent. One missing or unreadable file stops the
        // whole upload with status 2, and no request is made.
        for (Object value : files.values()) {
            File file = (File) value;
            if (file == null || !file.isFile() || !file.canRead()) {
                handler.post(new StatusNotifier(callback, 2, file == null ? null : file.getPath()));
                return;
            }
            size += file.length();
        }
        // For example, files of 1000 and 2500 bytes report 3500.
        handler.post(new FileSizeNotifier(callback, size));
        // Each part starts with --boundary and the body ends with --boundary--, which is the
        // multipart/form-data layout.
        String boundary = "----upload" + System.currentTimeMillis();
        try {
            HttpURLConnection conn = open(url, "multipart/form-data; boundary=" + boundary);
            // Chunked mode streams the body in 8 KB chunks instead of buffering it whole to work
            // out a Content-Length.
            conn.setChunkedStreamingMode(8192);
            OutputStream out = conn.getOutputStream();
            // Text params are written before the files.
            if (params != null) {
                for (Object key : params.keySet()) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key
                            + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes("UTF-8"));
                    // A null value is sent as the text null, because String.valueOf gives that for
                    // a null object.
                    out.write(String.valueOf(params.get(key)).getBytes("UTF-8"));
                    out.write("\r\n".getBytes("UTF-8"));
                }
            }
            for (Object key : files.keySet()) {
                File file = (File) files.get(key);
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"; filename=\""
                        + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                // Each file is opened only now and closed in finally, even if copying fails
                // partway.
                InputStream in = new FileInputStream(file);
                try {
                    copy(in, out);
                } finally {
                    in.close();
                }
                out.write("\r\n".getBytes("UTF-8"));
            }
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            out.close();
            finish(handler, conn, callback);
        } catch (IOException e) {
            // Any IOException, from connecting through reading the reply, becomes status 3 with
            // the exception's message.
            handler.post(new StatusNotifier(callback, 3, e.getMessage()));
        }
    }

    /**
     * Same as sendMultipart for a request without files: the params go as a url-encoded form.
     */
    static void sendForm(Handler handler, String url, Map params, UploadCallback callback) {
        try {
            StringBuilder form = new StringBuilder();
            if (params != null) {
                for (Object key : params.keySet()) {
                    // & goes between pairs only. For example, {a=1, b=x y} gives a=1&b=x+y, since
                    // URLEncoder turns a space into +.
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(String.valueOf(key), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
                }
            }
            // No file size is reported for a form request.
            HttpURLConnection conn = open(url, "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            finish(handler, conn, callback);
        } catch (IOException e) {
            handler.post(new StatusNotifier(callback, 3, e.getMessage()));
        }
    }

    /**
     * The text's UTF-8 bytes: answers are sent as they were typed ("C++" stays "C++").
     */
    public static byte[] utf8Bytes(String text) {
        // The StandardCharsets overload avoids the checked UnsupportedEncodingException of
        // getBytes(String).
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static HttpURLConnection open(String url, String contentType) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(ServerUrl.rewrite(url)).openConnection();
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        // 30 seconds to connect and 60 seconds per read, given in milliseconds.
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(60000);
        conn.setRequestProperty("Content-Type", contentType);
        return conn;
    }

    /**
     * Status 200 hands the reply text on as status 1. Any other status is a failure.
     */
    private static void finish(Handler handler, HttpURLConnection conn, UploadCallback callback) throws IOException {
        int status = conn.getResponseCode();
        // Any status other than 200, including other 2xx codes, is reported as status 3 with text
        // such as HTTP 500, and the body is not read.
        if (status != 200) {
            conn.disconnect();
            handler.post(new StatusNotifier(callback, 3, "HTTP " + status));
            return;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = conn.getInputStream();
        try {
            // The whole reply is buffered before decoding, so a multi-byte character split across
            // reads still decodes correctly.
            copy(in, body);
        } finally {
            in.close();
            conn.disconnect();
        }
        handler.post(new StatusNotifier(callback, 1, body.toString("UTF-8")));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        // Copies until read returns -1. Neither stream is closed here; the callers close them.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
