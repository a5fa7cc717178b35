/*
 * Wraps the subclass's layout inside a LoadingView, so the fragment can switch between a loading
 * state and its content. The base onCreateView inflates activity_title_loading_layout and passes
 * it to initViews. initViews finds the loading view and attaches a click listener that holds this
 * fragment. It then inflates getLayoutId as the loading view's content and hands that inner view
 * to initLoadedViews.
 */
package com.baidu.tryplaybox.abs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.view.LoadingView;

/**
 * 1.添加自身loading页面<br>
 */
public abstract class AbsLoadingFragment extends AbsFragment {

    /**
     * Assigned in initViews and null until the view exists, which is why showLoadingView and
     * hideLoadingView check it.
     */
    protected LoadingView loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialize runs after the base class has registered its MessageReceiver.
        initialize();
    }

    @Override
    protected View createContentView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
        return inflater
                .inflate(
                        R.layout.activity_title_loading_layout,
                        container, false);
    }

    @Override
    protected void initViews(View rootView) {
        initLoadingView(rootView);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with no parent, so layout attributes on the root of that file are not applied;
        // LoadingView receives it through setContentView.
        View view = inflater.inflate(getLayoutId(), null);
        loadingView.setContentView(view);
        initLoadedViews(view);
    }

    private void initLoadingView(View view) {
        loadingView = view.findViewById(R.id.loading);
        loadingView.setLoadingViewListener(new LoadingFragmentClickListener(this));
    }

    /**
     * onCreate中调用的初始化工作，子类可复写
     */
    protected void initialize() {

    }

    /**
     * 显示loading
     */
    protected void showLoadingView() {
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    protected void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }

    protected abstract void initLoadedViews(View rootView);

    protected abstract int getLayoutId();

    /**
     * 载入数据，由子类实现
     */
    protected abstract void loadData();


}
