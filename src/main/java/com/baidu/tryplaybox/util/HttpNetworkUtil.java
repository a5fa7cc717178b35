/*
 * Offers a connectivity check through ConnectivityManager and two set-up steps on an
 * org.apache.http client. configureParams sets timeouts, buffer size and redirects, and
 * applySystemProxy chooses the route. Both write into the client's own params, so they apply to
 * every request the client sends afterwards.
 */
package com.baidu.tryplaybox.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import apiserver.ServerUrl;

/**
 * Connectivity check and set-up of the org.apache.http client used for file downloads.
 */
public class HttpNetworkUtil {
    /**
     * Connect timeout is 20 s, read timeout 30 s and socket buffer 8 KB, given in the units
     * HttpConnectionParams takes (milliseconds and bytes).
     */
    private static final int CONNECT_TIMEOUT = 20 * 1000;
    private static final int SOCKET_TIMEOUT = 30 * 1000;
    private static final int SOCKET_BUFFER = 8 * 1024;

    /** True when any network is connected. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Sets timeouts, buffer size and redirect handling on the client's params and returns them.
     */
    public static HttpParams configureParams(HttpClient client) {
        HttpParams params = client.getParams();
        HttpConnectionParams.setConnectionTimeout(params, CONNECT_TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, SOCKET_TIMEOUT);
        HttpConnectionParams.setSocketBufferSize(params, SOCKET_BUFFER);
        HttpClientParams.setRedirecting(params, true);
        return params;
    }

    /**
     * Routes the client through the system HTTP proxy (the http.proxyHost/http.proxyPort
     * properties, which Android fills from the proxy settings), or directly when none is set.
     * With the api.server setting, that server takes every request, as a proxy, which answers by
     * the request's path (see apiserver.ServerUrl).
     */
    public static void applySystemProxy(Context context, HttpClient client) {
        String server = System.getProperty(ServerUrl.PROPERTY);
        // The api.server setting takes precedence: the method returns before the system proxy is
        // read.
        if (!StringUtils.isEmpty(server)) {
            Uri base = Uri.parse(server);
            // A server URL without a port gives getPort -1, which HttpHost takes as the default
            // port of its scheme.
            client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost(base.getHost(), base.getPort()));
            return;
        }
        String host = System.getProperty("http.proxyHost");
        if (!StringUtils.isEmpty(host)) {
            // parseInt is given 80 as its fallback for the port value.
            int port = StringUtils.parseInt(System.getProperty("http.proxyPort"), 80);
            client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost(host, port));
        } else {
            // Clears a proxy set by an earlier call, so a reused client goes direct once the proxy
            // is switched off.
            client.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
        }
    }
}
