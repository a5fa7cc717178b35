/*
 * Shows a web page on a titled screen with a loading bar and an optional feedback button. start or
 * startWithoutFeedback put the URL, title and feedback flag into the intent, and initData reads
 * them back before initViews builds the screen. initContentLayout stores a cookie, configures the
 * WebView and loads the URL with AppContext.appendAppQuery applied, and WebClient repeats both
 * steps for every link followed. ChromeClient drives the progress bar and passes file picks to a
 * FileChooserHelper, whose result comes back through onActivityResult.
 */
package com.baidu.tryplaybox.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.personal.FeedbackActivity;
import com.baidu.tryplaybox.util.Logger;

public class WebViewActivity extends AbsTitleActivity {

    private static final String TAG = WebViewActivity.class.getSimpleName();

    private ProgressBar progressBar;
    private WebView webView;
    private FileChooserHelper fileChooser;
    private String url = "";
    private String title = "";
    private boolean showFeedback = true;

    private WebSettings webSettings;

    /**
     * No "flag_feedback" extra is put, so initData falls back to true and the feedback button
     * stays visible. The slide animation is applied only when context is an Activity, because
     * overridePendingTransition exists only there.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("flag_url", url);
        intent.putExtra("flag_title", title);
        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.push_left_in,
                    R.anim.push_left_out);
        }
    }

    /**
     * Same as start, but "flag_feedback" is false, so initViews hides the feedback button.
     */
    public static void startWithoutFeedback(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("flag_url", url);
        intent.putExtra("flag_title", title);
        intent.putExtra("flag_feedback", false);
        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.push_left_in,
                    R.anim.push_left_out);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The keys must match those written by start and startWithoutFeedback; a missing URL or
        // title extra leaves that field null.
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("flag_url");
            title = intent.getStringExtra("flag_title");
            showFeedback = intent.getBooleanExtra("flag_feedback", true);
        }
    }

    @Override
    protected String getTitleText() {
        return title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_layout;
    }

    @Override
    protected void initViews(View root) {
        initContentLayout();

        // The button is hidden, not removed, so registering its click listener below still finds
        // the view.
        if (!showFeedback) {
            findViewById(R.id.act_feedback).setVisibility(View.GONE);
        }

        setClickListeners(root, new int[] {
            R.id.act_feedback
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.act_feedback:
                FeedbackActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * The cookie is stored and the clients are attached before loadUrl, so the first request
     * carries the cookie and the first page already reports progress and has its links
     * intercepted.
     */
    private void initContentLayout() {
        progressBar = findViewById(R.id.progressbar_layout);
        // The WebView id is looked up by name through AppContext rather than taken from R.id.
        webView = findViewById(AppContext.getResourceId(this, "id", "act_webview"));
        webView.requestFocus();

        webSettings = webView.getSettings();

        // 给请求添加cookie
        try {
            // Stores srcParams ("srctype=android") as a cookie for the page URL; any exception is
            // swallowed so the page still loads.
            syncCookies(url, srcParams);
        } catch (Exception e) {

        }

        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);// 设置存储
        webSettings.setDatabaseEnabled(true);
        // 设置缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Web视图缩放开始
        webSettings.setBuiltInZoomControls(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 设置缓存目录大小
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);

        {
            // The app-private "cache" directory, created if absent, becomes the app cache path.
            String path = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
            // 设置缓存路径
            webSettings.setAppCachePath(path);
            // 设置可以访问文件
            webSettings.setAllowFileAccess(true);
            // 设置缓存模式
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setPluginState(WebSettings.PluginState.ON);
        }

        webView.setWebViewClient(new WebClient());

        webView.setDownloadListener(new DownloadHandler());

        webView.setWebChromeClient(new ChromeClient());
        // Both this first load and every intercepted link go through appendAppQuery, so all pages
        // get the same added query.
        String realUrl = AppContext.appendAppQuery(url);
        Logger.logError(TAG, "src loadUrl:" + realUrl);
        webView.loadUrl(realUrl);
    }

    /**
     * Sets the bar visible on every call, so a load that starts after hideProgress shows it again.
     */
    private void showProgress(int progress) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        }
    }

    private void hideProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    /**
     * Cookie value passed to syncCookies for the first page and for every intercepted link; it is
     * set at construction, before initContentLayout runs.
     */
    String srcParams = "srctype=android";

    /**
     * Sets cookies as the cookie string for url, flushes the cookie store, then reads it back and
     * logs only its length.
     */
    public void syncCookies(String url, String cookies) {
        Logger.logInfo(TAG, "synCookies:" + url);

        // createInstance must run before CookieSyncManager.getInstance().sync() below, which would
        // otherwise throw.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        Logger.logInfo(TAG, "cookie:" + cookies);
        cookieManager.setCookie(url, cookies);

        CookieSyncManager.getInstance().sync();
        String cookie = cookieManager.getCookie(url);
        // 只记录cookie长度，不输出内容
        Logger.logInfo(TAG, "cookie length:" + (cookie != null ? cookie.length() : 0));
    }

    public class WebClient extends WebViewClient {

        /**
         * Every link is taken over: its cookie is set, the app query is appended and the result is
         * loaded in this same WebView. Returning true stops the WebView's own load, so the page is
         * not loaded twice.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.clearFocus();
            Logger.logError(TAG, "url:" + url);
            syncCookies(url, srcParams);
            view.loadUrl(AppContext.appendAppQuery(url));
            return true;
        }

    }

    public class ChromeClient extends WebChromeClient {
        /**
         * With no type given, only images are offered.
         */
        public void openFileChooser(ValueCallback<Uri> callback) {
            openFileChooser(callback, "image/*", null);
        }

        public void openFileChooser(ValueCallback callback, String acceptType) {
            openFileChooser(callback, "*/*", null);
        }

        /**
         * Creates a new helper on every request and keeps it in fileChooser, so onActivityResult
         * can route the picked file to callback.
         */
        public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
            fileChooser = new FileChooserHelper(WebViewActivity.this);
            fileChooser.openChooser(callback, acceptType, capture);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // 100 means the load is done and hides the bar; 40, for example, shows the bar at 40.
            if (progress >= 100) {
                hideProgress();
            } else {
                showProgress(progress);
            }
            webView.requestFocus();
        }
    }

    public class DownloadHandler implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                String mimetype, long contentLength) {
            // Downloads are not saved here but handed to whatever app handles ACTION_VIEW for that
            // URL.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to fileChooser first, and reaches the base class only when no chooser
        // exists or it reports the result as not handled.
        if (fileChooser == null || !fileChooser.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        // The WebView is paused before super.onPause, mirroring onResume, which resumes it after
        // super.onResume.
        webView.onPause();
        super.onPause();
    }
}
