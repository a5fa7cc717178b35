/*
 * Shows the user's earnings history as a pull-to-refresh list with a header that holds the account
 * balance. EarnAdapter loads the pages for the current uid. Each onPosition callback copies
 * userMoney from the adapter's current key into the header's balance text.
 */
package com.baidu.tryplaybox.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.abs.DragListController;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.personal.adapter.EarnAdapter;
import com.baidu.tryplaybox.util.ActivityLauncher;

public class MoneyDetailListActivity extends AbsTitleActivity implements DragListController.PositionCallback {
    private ViewGroup listContainer;
    private TextView balanceView;

    private DragListController listController;
    private EarnAdapter adapter;
    private View headerView;
    
    public static void start(Context context) {
        ActivityLauncher.startActivity(context, MoneyDetailListActivity.class);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.personal_money_detail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_container_layout;
    }

    @Override
    protected void initViews(View view) {
        listContainer = view.findViewById(R.id.list_container);
        // Inflated without a parent so it can be handed to the list controller as a header view.
        headerView = getLayoutInflater().inflate(R.layout.view_money_detail_header_layout, null);
        balanceView = headerView.findViewById(R.id.account_balance);
        listController = new DragListController(this);
        listController.setPullRefreshEnabled(true);
        listController.setEmptyTextValue(getString(R.string.personal_empty_money_detail));
        adapter = new EarnAdapter(this, AccountManager.getInstance().getUid(this));
        adapter.setListener(this);
        listController.addHeaderView(headerView);
        // Binding with this activity as the position callback is what drives the balance updates
        // in onPosition.
        listController.bindDataAdapter(adapter, this);
        listController.attachTo(listContainer);
    }

    @Override
    public void onPosition(int pos) {
        // No page has loaded yet when the first load fails.
        if (adapter.getCurrentKey() != null) {
            // userMoney is shown in its plain String.valueOf form, with no currency formatting.
            balanceView.setText(String.valueOf(adapter.getCurrentKey().userMoney));
        }
    }
}
