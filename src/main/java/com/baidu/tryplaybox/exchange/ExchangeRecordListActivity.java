/*
 * Shows the exchange record list under a titled loading screen. initLoadedViews wires a
 * GiftRecordProvider into a DragListController and attaches it, loadData shows the loading view
 * and reloads the list, and the title comes from title_giftlist.
 */
package com.baidu.tryplaybox.exchange;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleLoadingActivity;
import com.baidu.tryplaybox.abs.DragListController;
import com.baidu.tryplaybox.exchange.adapter.GiftRecordProvider;

public class ExchangeRecordListActivity extends AbsTitleLoadingActivity {

    private GiftRecordProvider adapter;
    private ViewGroup listLayout;
    private DragListController listController;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_exchange_recordlist_layout;
    }

    @Override
    protected void initLoadedViews(View contentView) {
        listLayout = contentView.findViewById(R.id.listview_layout);
        // The controller is built only once the loaded views exist. Unlike
        // ExchangeRecommendFragment, it is not given setPullRefreshEnabled here.
        listController = new DragListController(this);
        adapter = new GiftRecordProvider(this);
        // The adapter gets this activity as its listener.
        adapter.setListener(this);
        listController.setDataAdapter(adapter);
        listController.attachToAndLoad(listLayout, false);
    }

    @Override
    protected void loadData() {
        // showLoadingView is shown before reloadData, so the reload starts under the loading view.
        showLoadingView();
        listController.reloadData();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_giftlist);
    }

}
