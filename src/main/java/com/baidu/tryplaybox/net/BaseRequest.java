/*
 * Builds, signs and sends one HTTP request, then turns its encoded JSON reply into a typed
 * Response for a ResponseCallback. The constructor fixes a timestamp, channel id and sign key.
 * send checks connectivity, builds the headers and full URL, adds a login_token param and passes
 * everything to RequestManager.fetch with a ResponseHandler. That handler decodes a 200 body,
 * parses it on a ResponseThread and gets the JSON back on its own Handler thread in handleJson.
 * handleJson stores the session key, retries once on code 801, clears the account token on 600 and
 * calls parseBody for code 0. Static helpers map a callback's type and response code to an error
 * message, a LoadingView state or a toast.
 */
package com.baidu.tryplaybox.net;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.AccountTokenStore;
import com.baidu.tryplaybox.net.RequestManager.StatusListener;
import com.baidu.tryplaybox.util.DecodeUtils;
import com.baidu.tryplaybox.util.Logger;
import com.baidu.tryplaybox.util.HttpNetworkUtil;
import com.baidu.tryplaybox.util.PackageUtil;
import com.baidu.tryplaybox.util.ResourceUtil;
import com.baidu.tryplaybox.util.SignUtils;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;
import com.baidu.tryplaybox.view.LoadingView;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class BaseRequest<T> implements Requester {
    private static final String TAG = BaseRequest.class.getSimpleName();
    private RequestManager manager = RequestManager.getInstance();
    private List<Header> headers = new ArrayList<>();
    private RequestParams params = new RequestParams();
    /**
     * Held weakly, so every use calls get(), which returns null once the context has been
     * collected.
     */
    private WeakReference<Context> contextRef = null;
    /**
     * This flag is per instance, so across all sends of one instance only the first 801 reply
     * triggers a retry.
     */
    private boolean retryEnabled = true;
    protected String signKey = null;
    protected String timestamp = null;
    protected String channelId = null;
    private String url = null;
    /**
     * url is the endpoint that is posted to. fullUrl is url plus the query string and session
     * token; buildHeaders rebuilds it and it is passed to fetch as the cache key.
     */
    private String fullUrl = null;

    /**
     * code holds the server's ret field, where 0 means success. body is set only by parseBody for
     * code 0, or by error().
     */
    public static class Response<T> {
        public int code;
        public T body;
        public String message;
        public String sessionKey;
        public int serverTime;

        /**
         * Code -1 marks a local failure such as no network, a bad status or an unparsable reply.
         * Callers learn the kind of failure from the callback's type argument, not from this code.
         */
        public static Response error() {
            Response response = new Response();
            response.code = -1;
            response.body = "";
            return response;
        }
    }

    /**
     * type is 0 when the server replied with a JSON object, 1 when send found no network, and 3
     * for a non-200 status or a body parse failure. The static helpers below also handle 2 and any
     * other value.
     */
    public interface ResponseCallback<T> {
        void onResult(int type, Response<T> response);
    }

    /**
     * As an inner class it reads and changes its BaseRequest's retryEnabled, contextRef and
     * headers. Its Handler uses the no-argument constructor, which binds to the Looper of the
     * thread that creates it. send must therefore run on a Looper thread, and handleJson runs on
     * that thread.
     */
    public class ResponseHandler implements StatusListener {
        /**
         * Set to null once a result is delivered or a failure is posted, so later paths in this
         * handler skip the callback.
         */
        ResponseCallback callback;
        private Handler handler = new Handler();

        public ResponseHandler(ResponseCallback callback) {
            this.callback = callback;
        }

        protected void post(Runnable runnable) {
            if (runnable != null) {
                this.handler.post(runnable);
            }
        }

        @Override
        public void onStatus(int statusCode, String responseBody) {
            Logger.logInfo(BaseRequest.TAG, "statusCode:" + statusCode);
            handleBody(statusCode, responseBody);
        }

        private void handleBody(int statusCode, String responseBody) {
            // Only status 200 goes on to decoding. Any other status reports type 3 at once,
            // without going through the Handler.
            if (statusCode == 200) {
                String decoded;
                try {
                    if (responseBody == null) {
                        responseBody = "";
                    }
                    decoded = new String(DecodeUtils.decode(responseBody.getBytes("UTF-8"), 0), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // On any decode error the text becomes empty. parseJson then returns ""
                    // unchanged, and ResponseThread posts a failure.
                    decoded = "";
                } catch (Exception e2) {
                    e2.printStackTrace();
                    decoded = "";
                }
                Logger.logInfo(BaseRequest.TAG, "decodeResponseString:" + decoded);
                // Parsing moves to a new thread and the result comes back through post. As a
                // result handleJson does not run on the thread that called onStatus.
                new ResponseThread(this, decoded).start();
                return;
            }
            if (this.callback != null) {
                this.callback.onResult(3, Response.error());
                this.callback = null;
            }
        }

        /**
         * Runs on the Handler's thread with the JSONObject from ResponseThread. Missing fields
         * take the optInt and optString defaults, so a reply with no ret field counts as code 0
         * and a missing msg becomes "".
         */
        void handleJson(Object obj) {
            JSONObject json = (JSONObject) obj;
            Response response = new Response();
            response.code = json.optInt("ret");
            response.message = json.optString("msg");
            response.serverTime = json.optInt("stime");
            response.sessionKey = json.optString("skey");
            // Stored before the retry check so that resetHeaders below builds the new URL and
            // APPKEY from this reply's skey.
            SessionHolder.getInstance().setToken(response.serverTime, response.sessionKey);
            // Expired key: rebuild the headers and retry once
            if (this.callback != null && response.code == 801 && BaseRequest.this.retryEnabled) {
                // Cleared before retrying. A second 801 on the retry falls through and reaches the
                // callback with type 0 and code 801.
                BaseRequest.this.retryEnabled = false;
                Logger.logInfo(BaseRequest.TAG, "key失效重新请求...");
                BaseRequest.this.resetHeaders();
                // The callback now belongs to the retry's handler, so this handler returns without
                // reporting.
                BaseRequest.this.retry(this.callback);
                return;
            }
            // Code 600 clears both the in-memory and the stored account token. The response still
            // reaches the callback with type 0 and no body.
            if (this.callback != null && response.code == 600) {
                AccountManager.getInstance().setAccountToken(null);
                AccountTokenStore.clear(BaseRequest.this.contextRef.get());
            }
            // Only code 0 parses the body. Any exception from parseBody reports type 3 with
            // Response.error() instead of the partial response.
            if (response.code == 0) {
                try {
                    response.body = BaseRequest.this.parseBody(json.opt("body"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (this.callback != null) {
                        this.callback.onResult(3, Response.error());
                        this.callback = null;
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    if (this.callback != null) {
                        this.callback.onResult(3, Response.error());
                        this.callback = null;
                        return;
                    }
                    return;
                }
            }
            if (this.callback != null) {
                this.callback.onResult(0, response);
                this.callback = null;
            }
        }

        final void postFailure() {
            post(new FailureRunnable(this));
        }

        /**
         * Trims the text and parses it only when it starts with { or [. Otherwise it returns the
         * trimmed string, or null for null input. Example: " {\"ret\":0} " gives a JSONObject,
         * while "OK" comes back as the String "OK".
         */
        Object parseJson(String jsonString) throws JSONException {
            Object obj = jsonString;
            Object json = null;
            if (jsonString != null) {
                jsonString = jsonString.trim();
                obj = jsonString;
                if (jsonString.startsWith("{") || jsonString.startsWith("[")) {
                    json = new JSONTokener(jsonString).nextValue();
                }
            }
            return json != null ? json : obj;
        }
    }

    /**
     * Receives json.opt("body") for code-0 replies, which may be a JSONObject, a JSONArray, a
     * primitive, or null when the field is absent. Any exception thrown here becomes a type-3
     * failure.
     */
    protected abstract T parseBody(Object obj) throws JSONException;

    /**
     * Cache expiry (ms) passed to fetch; subclasses may override it.
     */
    protected int getCacheExpiry() {
        return 60000;
    }

    /**
     * Passed to fetch as useCache, and separate from the 801 retry.
     */
    protected boolean useCache() {
        return false;
    }

    /**
     * String values are URL-encoded by StringUtils before they are stored. The long and list
     * overloads store their text unencoded.
     */
    protected void putParam(String key, String value) {
        this.params.put(key, StringUtils.urlEncode(value));
    }

    protected void putParam(String key, long value) {
        this.params.put(key, Long.toString(value));
    }

    /**
     * Joins the elements' toString values with commas, so [3, 7, 9] becomes "3,7,9". An empty list
     * stores "", and a null element appears as "null".
     */
    protected void putParam(String key, List<?> list) {
        String joined = "";
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                joined = joined + ",";
            }
            joined = joined + list.get(i);
        }
        this.params.put(key, joined);
    }

    public BaseRequest(Context context, String url) {
        this.contextRef = new WeakReference<>(context);
        this.url = url;
        this.fullUrl = url;
        // Seconds since the epoch, as text.
        this.timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        this.channelId = ChannelInfo.getInstance().getChannelId();
        // The timestamp's last four digits followed by the channel id. A timestamp ending in 4567
        // with channel id "ch1" gives "4567ch1". It signs both the params and the APPKEY header.
        this.signKey = this.timestamp.substring(this.timestamp.length() - 4) + this.channelId;
        this.params.setSigned(true);
        this.params.setSignKey(this.signKey);
    }

    /**
     * Appends to headers rather than replacing them, which is why resetHeaders clears the list
     * before calling it again. fullUrl is url, '?', the params text, '&' and the session token:
     * "/list" with params "page=2" and token "k" gives "/list?page=2&k". A null token is appended
     * as the text "null".
     */
    private void buildHeaders() {
        this.fullUrl = this.url + '?' + this.params.toString() + '&' + SessionHolder.getInstance().getToken();
        StringBuffer agentBuilder = new StringBuffer();
        // If reading any part throws, whatever was already appended is kept and the APPAGENT
        // header is still added.
        try {
            agentBuilder.append("Android").append('_');
            agentBuilder.append(AppContext.getDeviceIdentifier()).append('_');
            agentBuilder.append(this.timestamp).append('_');
            agentBuilder.append(this.channelId).append('_');
            agentBuilder.append(Build.MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.headers.add(new BasicHeader("APPAGENT", agentBuilder.toString()));
        // APPKEY is the current session token signed with this request's signKey.
        this.headers.add(new BasicHeader("APPKEY", SignUtils.sign(SessionHolder.getInstance().getToken(), this.signKey)));
        this.headers.add(new BasicHeader("CHANNELID", PackageUtil.getChannel(AppContext.getInstance())));
    }

    /**
     * Adds login_token only when the caller has not set one. The value is the base64 of the
     * current account's login token, or empty when no account token exists. It runs after
     * buildHeaders in send, so fullUrl does not contain this param.
     */
    private void attachLoginToken() {
        if (this.params != null && this.params.get("login_token") == null) {
            AccountToken t = AccountManager.getInstance().getAccountToken(this.contextRef.get());
            if (t != null) {
                String token = StringUtils.base64Encode(t.getLoginToken());
                this.params.add("login_token", token);
            } else {
                this.params.add("login_token", "");
            }
        }
    }

    /**
     * Returns null for success, meaning type 0 with a null response or code 0. Returns "" for code
     * 600. Otherwise it returns text: a string resource chosen by type for transport failures, or
     * else the server message or defaultMsgRes. Example: type 0 with code 5 and an empty message
     * gives the text of defaultMsgRes.
     */
    public static String getErrorMessage(Context context, int type, Response response, int defaultMsgRes) {
        String errorMessage = null;
        if (type != 0) {
            if (type == 2) {
                errorMessage = ResourceUtil.getStringByName(context, "error_net");
            } else if (type == 1) {
                errorMessage = ResourceUtil.getStringByName(context, "error_notnet");
            } else if (type == 3) {
                errorMessage = ResourceUtil.getStringByName(context, "error_protocol");
            } else {
                errorMessage = ResourceUtil.getString(context, defaultMsgRes);
            }
        } else if (response == null || response.code == 0) {
            errorMessage = null;
        } else if (response.code == 600) {
            errorMessage = "";
        } else if (!TextUtils.isEmpty(response.message)) {
            errorMessage = response.message;
        } else {
            errorMessage = ResourceUtil.getString(context, defaultMsgRes);
        }
        return errorMessage;
    }

    /**
     * Follows the same cases as getErrorMessage but drives a LoadingView. It returns true whenever
     * it showed something, and false means the caller can use the response. Code 600 shows the
     * login-required state instead of a message.
     */
    public static boolean handleError(LoadingView loadingView, int type, Response response, int defaultMsgRes) {
        if (type != 0) {
            if (type == 2) {
                loadingView.showError(ResourceUtil.getStringByName(loadingView.getContext(), "error_net"));
            } else if (type == 1) {
                loadingView.showNoNetwork();
            } else if (type == 3) {
                loadingView.showError(ResourceUtil.getStringByName(loadingView.getContext(), "error_protocol"));
            } else {
                loadingView.showError(ResourceUtil.getString(loadingView.getContext(), defaultMsgRes));
            }
            return true;
        } else if (response == null || response.code == 0) {
            return false;
        } else {
            if (response.code == 600) {
                loadingView.showLoginRequired();
            } else if (TextUtils.isEmpty(response.message)) {
                loadingView.showError(ResourceUtil.getString(loadingView.getContext(), defaultMsgRes));
            } else {
                loadingView.showError(response.message);
            }
            return true;
        }
    }

    /**
     * Returns true for any error, including code 600, but shows no toast for 600 because its
     * message is empty. response is read only when type is 0, and there getErrorMessage has
     * already returned null for a null response.
     */
    public static boolean showErrorToast(Context context, int type, Response response, int defaultMsgRes) {
        String errorMessage = getErrorMessage(context, type, response, defaultMsgRes);
        if (errorMessage == null) {
            return false;
        }
        if (type != 0 || response.code != 600) {
            ToastUtils.showToast(context, errorMessage);
        }
        return true;
    }

    /**
     * When offline it reports type 1 and returns null without calling fetch. Otherwise the order
     * matters: buildHeaders sets fullUrl and headers, attachLoginToken changes params, and the
     * header list is copied into an array for fetch.
     */
    @Override
    public SparseArray<RequestFlag> send(ResponseCallback callback) {
        if (!HttpNetworkUtil.isNetworkConnected(this.contextRef.get())) {
            if (callback != null) {
                callback.onResult(1, Response.error());
            }
            return null;
        }
        buildHeaders();
        attachLoginToken();
        logRequest();
        BasicHeader[] basicHeaderArr = new BasicHeader[this.headers.size()];
        ResponseHandler responseHandler = new ResponseHandler(callback);
        return this.manager.fetch(this.contextRef.get(), useCache(), this.url, this.fullUrl, this.headers.toArray(basicHeaderArr), this.params, getCacheExpiry(), responseHandler);
    }

    private void resetHeaders() {
        this.headers.clear();
        buildHeaders();
    }

    /**
     * Reuses fullUrl, params and the headers rebuilt by resetHeaders. Unlike send, it does not
     * re-add login_token and does not return the cancel handles.
     */
    private void retry(ResponseCallback callback) {
        Logger.logInfo(TAG, "reReq...");
        if (!HttpNetworkUtil.isNetworkConnected(this.contextRef.get()) && callback != null) {
            callback.onResult(1, Response.error());
            callback = null;
        }
        logRequest();
        BasicHeader[] basicHeaderArr = new BasicHeader[this.headers.size()];
        ResponseHandler responseHandler = new ResponseHandler(callback);
        this.manager.fetch(this.contextRef.get(), useCache(), this.url, this.fullUrl, this.headers.toArray(basicHeaderArr), this.params, getCacheExpiry(), responseHandler);
    }

    /**
     * Logs only the url and headers, not the params.
     */
    private void logRequest() {
        Logger.logInfo(TAG, "request url：" + this.url);
        Logger.logInfo(TAG, "request headers:");
        for (int i = 0; i < this.headers.size(); i++) {
            Logger.logInfo(TAG, this.headers.get(i).getName() + ":" + this.headers.get(i).getValue());
        }
    }
}
