/*
 * Provides an overlay that switches among loading, empty, message and no-network layouts, all
 * inflated from one layout file, with an optional content view placed beneath them. Every public
 * show method ends in showState, which leaves exactly one of these visible, starts or stops the
 * loading animation and makes the whole view visible. Taps on the empty layout, the message layout
 * or the retry button reach onClick, which maps the view id to a LoadingViewListener call; for
 * errors it passes the text that was shown.
 */
package com.baidu.tryplaybox.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.tryplaybox.R;

/**
 * Covers a screen while its data loads. Shows one state at a time: loading, empty, an error
 * message (also used for login required) or no network; a tap on a state goes to the
 * LoadingViewListener. A content view put inside with addContentView or setContentView is shown
 * only in the content state. Every show method makes this view visible again.
 */
public class LoadingView extends FrameLayout implements View.OnClickListener {

    /**
     * 点击事件回调
     */
    public interface LoadingViewListener {
        /** 无网络界面点击重试 */
        void onRetry();

        /** 点击空界面 */
        void onEmptyClick();

        /** 点击错误提示，msg为显示的提示 */
        void onErrorClick(String msg);
    }

    /**
     * The four state layouts; showState keeps exactly one of them visible, or none when the
     * content shows.
     */
    private View loadLayout;
    private View emptyLayout;
    private View messageLayout;
    private View noNetworkLayout;
    private ImageView loadingImage;
    private TextView emptyText;
    private TextView messageText;
    private View contentView;
    /**
     * The last error text shown, passed to onErrorClick so the listener gets the text the user
     * saw.
     */
    private String message;
    private LoadingViewListener listener;

    public LoadingView(Context context) {
        super(context);
        initViews(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // attachToRoot set to true puts the layout's views inside this FrameLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.loading_layout, this, true);
        loadLayout = findViewById(R.id.load_layout_load);
        emptyLayout = findViewById(R.id.load_layout_empty);
        messageLayout = findViewById(R.id.load_message_layout);
        noNetworkLayout = findViewById(R.id.load_layout_nonetwork);
        loadingImage = findViewById(R.id.loading_img);
        emptyText = findViewById(R.id.empty_nodata_text);
        messageText = findViewById(R.id.message_text);
        emptyLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        // The no-network state responds only through its retry button, while the other two states
        // respond to a tap anywhere on their layout.
        findViewById(R.id.btn_retry).setOnClickListener(this);
        // A new view starts in the loading state.
        showState(loadLayout);
    }

    public void setLoadingViewListener(LoadingViewListener listener) {
        this.listener = listener;
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    /**
     * Adds the screen content. It stays hidden until showContent().
     */
    public void addContentView(View view) {
        contentView = view;
        // Index 0 puts the content first in drawing order, so it lies beneath the state layouts.
        addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setVisibility(GONE);
    }

    /**
     * Replaces the content added before, if any.
     */
    public void setContentView(View view) {
        if (contentView != null) {
            // Removing the old view first keeps a single content view attached; the new one then
            // goes in at index 0.
            removeView(contentView);
        }
        addContentView(view);
    }

    public void showLoading() {
        showState(loadLayout);
    }

    public void showEmpty() {
        showState(emptyLayout);
    }

    /**
     * An empty message shows the default error text.
     */
    public void showError(String msg) {
        // The chosen text is stored so that a later tap reports exactly this message.
        message = TextUtils.isEmpty(msg) ? getContext().getString(R.string.text_error_loading) : msg;
        messageText.setText(message);
        showState(messageLayout);
    }

    public void showError() {
        showError(null);
    }

    public void showNoNetwork() {
        showState(noNetworkLayout);
    }

    /**
     * Same state as showNoNetwork().
     */
    public void showNetworkError() {
        showNoNetwork();
    }

    /**
     * The login was found invalid (server code 600).
     */
    public void showLoginRequired() {
        // This reuses the message state, so a tap on it reaches the listener through onErrorClick
        // with the login text rather than through a callback of its own.
        showError(getContext().getString(R.string.error_unlogin));
    }

    public void showContent() {
        showState(null);
    }

    /**
     * Ends the loading state by showing the content.
     */
    public void hideLoading() {
        showContent();
    }

    /**
     * Shows the given state layout and hides the others; null shows the content.
     */
    private void showState(View state) {
        // Making the whole view visible here lets callers that hid it bring it back with any show
        // call.
        setVisibility(VISIBLE);
        loadLayout.setVisibility(state == loadLayout ? VISIBLE : GONE);
        emptyLayout.setVisibility(state == emptyLayout ? VISIBLE : GONE);
        messageLayout.setVisibility(state == messageLayout ? VISIBLE : GONE);
        noNetworkLayout.setVisibility(state == noNetworkLayout ? VISIBLE : GONE);
        // With no content view, showContent leaves an empty frame with every state hidden.
        if (contentView != null) {
            contentView.setVisibility(state == null ? VISIBLE : GONE);
        }
        // The loading image runs only while the loading state shows.
        Drawable drawable = loadingImage.getDrawable();
        // Animation control is skipped when the image is not an AnimationDrawable.
        if (drawable instanceof AnimationDrawable) {
            if (state == loadLayout) {
                ((AnimationDrawable) drawable).start();
            } else {
                ((AnimationDrawable) drawable).stop();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps on the states are ignored.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_retry:
                listener.onRetry();
                break;
            case R.id.load_layout_empty:
                listener.onEmptyClick();
                break;
            case R.id.load_message_layout:
                listener.onErrorClick(message);
                break;
            default:
                break;
        }
    }
}
