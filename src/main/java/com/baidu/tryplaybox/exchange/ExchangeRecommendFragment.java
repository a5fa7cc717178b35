/*
 * Hosts a pull-to-refresh gift list. onCreate builds a DragListController backed by a
 * GiftListProvider, initViews attaches it to the inflated layout and starts loading, and
 * setUserVisibleHint reloads the list when the page becomes visible while the adapter is empty.
 */
package com.baidu.tryplaybox.exchange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsFragment;
import com.baidu.tryplaybox.abs.DragListController;
import com.baidu.tryplaybox.exchange.adapter.GiftListProvider;

/**
 * 兑换+推荐页
 *
 */
public class ExchangeRecommendFragment extends AbsFragment {

    private DragListController listController;
    private ViewGroup listLayout;
    private GiftListProvider adapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both null checks matter because visibility can be reported before onCreate has built the
        // controller and adapter. A list that already has data is not reloaded.
        if (isVisibleToUser && listController != null && adapter != null) {
            if (adapter.isEmpty()) {
                listController.reloadData();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listController = new DragListController(getActivity());
        listController.setPullRefreshEnabled(true);
        adapter = new GiftListProvider(getActivity());
        listController.setDataAdapter(adapter);
        // The adapter gets this fragment as its listener.
        adapter.setListener(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exchange_recommend_layout, container, false);
    }

    @Override
    protected void initViews(View contentView) {
        listLayout = contentView.findViewById(R.id.listview_layout);
        listController.attachToAndLoad(listLayout, false);
    }

}
