// Stand-in for the client class of the HTTP client android-async-http (com.loopj.android.http): real HTTP with
// HttpURLConnection on background threads. With the system property api.server set, every
// request goes to that server (apiserver.ServerUrl).
package com.loopj.android.http;

import android.content.Context;

import apiserver.ServerUrl;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AsyncHttpClient {
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "http-client");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * POSTs entity (which may be null: an empty body) to url with the given headers and content
     * type on a background thread, and reports the outcome to handler. The context is not used.
     */
    public RequestHandle post(Context context, final String url, final Header[] headers, final HttpEntity entity,
               final String contentType, final ResponseHandlerInterface handler) {
        // The context argument is dropped here. In the library it groups requests so that
        // cancelRequests(context, ...) can cancel them together.
        final RequestHandle handle = new RequestHandle();
        handle.setFuture(executor.submit(new Runnable() {
            @Override
            public void run() {
                post(handle, url, headers, entity, contentType, handler);
            }
        }));
        return handle;
    }

    private static void post(RequestHandle handle, String url, Header[] headers, HttpEntity entity, String contentType, ResponseHandlerInterface handler) {
        HttpURLConnection connection = null;
        try {
            // Each request makes one attempt. A failed connection is reported at once, whereas the
            // library retries a failed request by default before it reports failure.
            connection = (HttpURLConnection) new URL(ServerUrl.rewrite(url)).openConnection();
            handle.setConnection(connection);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (headers != null) {
                for (Header header : headers) {
                    connection.addRequestProperty(header.getName(), header.getValue());
                }
            }
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            } else if (entity != null && entity.getContentType() != null) {
                connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
            }
            long length = entity != null ? entity.getContentLength() : 0;
            if (length >= 0) {
                connection.setFixedLengthStreamingMode(length);
            } else {
                connection.setChunkedStreamingMode(0);
            }
            OutputStream out = connection.getOutputStream();
            if (entity != null) {
                entity.writeTo(out);
            }
            out.close();

            // The handler only ever hears success or failure. It gets none of the start, finish or
            // progress messages that the library also sends.
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            byte[] body = in != null ? readAll(in) : null;
            Header[] responseHeaders = headersOf(connection);
            if (handle.isCancelled() || handler == null) {
                return;
            }
            if (status >= 200 && status < 300) {
                handler.sendSuccessMessage(status, responseHeaders, body);
            } else {
                // In the library, a status of 300 or more is reported with an
                // HttpResponseException rather than an IOException.
                handler.sendFailureMessage(status, responseHeaders, body, new IOException("HTTP " + status + " from " + url));
            }
        } catch (IOException e) {
            if (!handle.isCancelled() && handler != null) {
                handler.sendFailureMessage(0, null, null, e);
            }
        } finally {
            handle.finish();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static Header[] headersOf(HttpURLConnection connection) {
        List<Header> list = new ArrayList<Header>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() == null) {
                continue; // the status line
            }
            for (String value : entry.getValue()) {
                list.add(new BasicHeader(entry.getKey(), value));
            }
        }
        return list.toArray(new Header[list.size()]);
    }
}
