/*
 * Puts the subclass content inside a LoadingView so the screen can switch between loading, error,
 * empty and content states. initViews finds the LoadingView in the title-loading layout and
 * registers a listener that calls loadData() on retry, empty or error taps. It then adds the
 * inflated content and passes it to initLoadedViews().
 */
package com.baidu.tryplaybox.abs;

import android.view.LayoutInflater;
import android.view.View;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.view.LoadingView;

public abstract class AbsTitleLoadingActivity extends AbsTitleActivity {
    public LoadingView loadingView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_loading_layout;
    }

    @Override
    protected void initViews(View contentView) {
        initLoadingView(contentView);
        // The value from getContentLayoutId() is used as a layout resource id. That layout becomes the
        // content of the loading view and is then passed to initLoadedViews().
        View v = LayoutInflater.from(this).inflate(getContentLayoutId(), null);
        loadingView.addContentView(v);
        initLoadedViews(v);
    }

    protected abstract void initLoadedViews(View v);

    protected abstract int getContentLayoutId();

    private void initLoadingView(View contentView) {
        loadingView = contentView.findViewById(R.id.loading);
        loadingView.setLoadingViewListener(new TitleLoadingClickListener(this));
    }

    /**
     * 展示loading
     */
    protected void showLoadingView() {
        // loadingView is null until initViews() has run, so each show method is a no-op before
        // that.
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    /**
     * 展示带提示信息的错误界面
     */
    public void showError(String msg) {
        if (loadingView != null) {
            loadingView.showError(msg);
        }
    }

    /**
     * 展示空界面
     */
    protected void showEmpty() {
        if (loadingView != null) {
            loadingView.showEmpty();
        }
    }

    /**
     * 展示内容
     */
    public void showContent() {
        if (loadingView != null) {
            loadingView.showContent();
        }
    }

    protected abstract void loadData();
}
