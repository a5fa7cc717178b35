/*
 * Shows the current user's task reward list in a pull-to-refresh list that other screens can ask
 * to redraw. onCreate builds a TaskListPresenter for the current uid, plugs it into a
 * DragListController and registers a receiver on the host activity. initViews attaches the list to
 * the layout container, and onDestroy unregisters the receiver. Becoming visible triggers a reload
 * only while the presenter is empty, and a broadcast only redraws the current rows.
 */
package com.baidu.tryplaybox.award;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsFragment;
import com.baidu.tryplaybox.abs.DragListController;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.award.presenter.TaskListPresenter;
import com.baidu.tryplaybox.util.ScreenUtils;

public class AwardTaskFragment extends AbsFragment {

    private DragListController loader;
    private TaskListPresenter adapter;
    private ViewGroup container;
    private TaskRefreshReceiver refreshReceiver;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only an empty presenter causes a reload, so already loaded tasks survive tab switches.
        // This relies on onCreate having created adapter and loader.
        if (isVisibleToUser) {
            if (adapter.isEmpty()) {
                loader.reloadData();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = new DragListController(getActivity());
        // The uid is captured once here, so a later account change does not affect this presenter.
        adapter = new TaskListPresenter(getActivity(), AccountManager.getInstance().getUid(getActivity()));
        adapter.setListener(this);
        loader.setDataAdapter(adapter);
        // Adds an empty header view, passing 10 dp converted to device pixels.
        loader.addHeaderViewAt(new View(getActivity()), ScreenUtils.dpToPx(getActivity(), 10.0F));
        loader.setPullRefreshEnabled(true);

        // The receiver is registered on the host activity, so it must be unregistered on that same
        // activity. onDestroy does this through unregisterRefresh.
        registerRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.unregisterRefresh();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the root element's layout parameters are not applied
        // from a parent.
        return inflater.inflate(R.layout.fragment_award_task_layout, null);
    }

    @Override
    protected void initViews(View container) {
        this.container = container.findViewById(R.id.fragment_container);
        // Must follow onCreate, where the loader got its adapter, header and pull-refresh setting.
        loader.attachToAndLoad(this.container, false);
    }

    /**
     * The action string must match registerRefresh and onReceive exactly for the redraw to happen.
     * A null context sends nothing.
     */
    public static void sendRefreshBroadcast(Context context) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction("com.baidu.tryplaybox.award.AwardTaskFragment.reflash.list.action");
            context.sendBroadcast(intent);
        }
    }

    private void registerRefresh() {
        refreshReceiver = new TaskRefreshReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.baidu.tryplaybox.award.AwardTaskFragment.reflash.list.action");
        getActivity().registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * 反注册广播
     */
    public void unregisterRefresh() {
        // Skips the call when no receiver was created.
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * 接收刷新页面的广播
     */
    private class TaskRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again and does nothing while adapter is null. Only existing rows
            // are redrawn and no data is fetched.
            if ("com.baidu.tryplaybox.award.AwardTaskFragment.reflash.list.action".equals(intent.getAction()) && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
