/*
 * Hosts the home tab: a pull-to-refresh list whose header is the advert banner view and whose
 * single row comes from the recommend adapter. onCreate builds the controller, header and adapter
 * before any view exists. createContentView attaches the list, starts the first load and sends the
 * advert request. Later visibility or resume events reload an empty list or refresh a filled one.
 * A broadcast receiver, registered in onCreate and removed in onDestroy, carries balance updates
 * that sendMoneyUpdate emits into onMoneyUpdated.
 */
package com.baidu.tryplaybox.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsFragment;
import com.baidu.tryplaybox.abs.DragListController;
import com.baidu.tryplaybox.advert.request.AdvertRequest;
import com.baidu.tryplaybox.home.adapter.RecommendAdapter;
import com.baidu.tryplaybox.home.view.HomeHeadView;

public class HomeFragment extends AbsFragment {

    private DragListController listController;
    private RecommendAdapter adapter;
    HomeHeadView headView;
    /**
     * Set once createContentView has started the first load, so the onResume that follows skips a
     * second load; that onResume clears it again.
     */
    private boolean hasLoaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null checks matter because the hint can arrive before onCreate has built the
        // controller and adapter; an empty adapter gets a full reload, a filled one only a
        // refresh.
        if (isVisibleToUser && listController != null && adapter != null) {
            if (adapter.isEmpty())
                listController.reloadData();
            else
                listController.refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        headView = new HomeHeadView(this.getActivity());
        listController = new DragListController(getActivity());
        listController.setPullRefreshEnabled(true);
        listController.addHeaderView(headView);

        adapter = new RecommendAdapter(getActivity());
        adapter.setListener(this);
        listController.setDataAdapter(adapter);

        // Registered against the activity here and unregistered in onDestroy, so the fragment must
        // be attached to an activity at both points.
        registerUpdateReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // the first resume right after the view was created does not reload
        if (hasLoaded) {
            hasLoaded = false;
        } else if (listController != null && adapter != null) {
            if (adapter.isEmpty())
                listController.reloadData();
            else
                listController.refresh();
        }
    }

    @Override
    protected void initViews(View rootView) {

    }

    /**
     * The request is handed to addRequest, and its reply reaches headView through
     * HomeAdvertCallback.
     */
    private void loadAdverts() {
        addRequest(AdvertRequest.create(getActivity(), "1").send(new HomeAdvertCallback(this)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterUpdateReceiver();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_layout, container, false);
        ViewGroup listLayout = view.findViewById(R.id.listview_layout);
        listController.attachToAndLoad(listLayout, false);
        loadAdverts();
        hasLoaded = true;
        return view;
    }

    private MoneyUpdateReceiver updateReceiver;

    private void registerUpdateReceiver() {
        updateReceiver = new MoneyUpdateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(UPDATE_HOME_MESSAGE_ACTION);
        // From API level 33 the not-exported flag is available, and with it only broadcasts from
        // this app reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(updateReceiver, filter);
        }
    }

    private void unregisterUpdateReceiver() {
        getActivity().unregisterReceiver(updateReceiver);
    }

    public void onMoneyUpdated(int userMoney, int userDayMoney, int userTotalMoney) {

    }

    private class MoneyUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (UPDATE_HOME_MESSAGE_ACTION.equals(action)) {
                // A missing extra reads as 0, so a broadcast that lacks a value reports zero for
                // it.
                int userMoney = intent.getIntExtra(EXTRA_USERMONEY, 0);
                int userDayMoney = intent.getIntExtra(EXTRA_USERDAYMONEY, 0);
                int userTotalMoney = intent.getIntExtra(EXTRA_USERTOTALMONEY, 0);
                onMoneyUpdated(userMoney, userDayMoney, userTotalMoney);
            }
        }
    }

    private static final String UPDATE_HOME_MESSAGE_ACTION = "com.baidu.tryplaybox.home.message.update.action";
    private static final String EXTRA_USERMONEY = "extra_usermoney";
    private static final String EXTRA_USERDAYMONEY = "extra_userdaymoney";
    private static final String EXTRA_USERTOTALMONEY = "extra_usertotalmoney";

    /**
     * Any component can call this to push new balances to the home tab; setting the package keeps
     * the broadcast inside this app, which matches the not-exported receiver.
     */
    public static void sendMoneyUpdate(Context context, int money, int dailyMoney, int totalMoney) {
        Intent intent = new Intent();
        intent.setAction(UPDATE_HOME_MESSAGE_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_USERMONEY, money);
        intent.putExtra(EXTRA_USERDAYMONEY, dailyMoney);
        intent.putExtra(EXTRA_USERTOTALMONEY, totalMoney);
        context.sendBroadcast(intent);
    }
}
