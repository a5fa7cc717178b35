/*
 * Shows the user's cash log as a pull-to-refresh list loaded by ExchangeAdapter for the current
 * uid, with an empty-state text when there are no entries.
 */
package com.baidu.tryplaybox.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.abs.DragListController;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.personal.adapter.ExchangeAdapter;
import com.baidu.tryplaybox.util.ActivityLauncher;

public class CashLogListActivity extends AbsTitleActivity {
    private ViewGroup listContainer;

    private DragListController listController;
    private ExchangeAdapter adapter;

    public static void start(Context context) {
        ActivityLauncher.startActivity(context, CashLogListActivity.class);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.personal_cash_log);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_container_layout;
    }

    @Override
    protected void initViews(View view) {
        listContainer = view.findViewById(R.id.list_container);
        listController = new DragListController(this);
        listController.setPullRefreshEnabled(true);
        listController.setEmptyTextValue(getString(R.string.personal_empty_cash_log));
        adapter = new ExchangeAdapter(this, AccountManager.getInstance().getUid(this));
        adapter.setListener(this);
        // Unlike the address screens, the adapter is set without a position callback, so this
        // activity does no view switching of its own. The empty text is handed to the controller
        // instead.
        listController.setDataAdapter(adapter);
        listController.attachTo(listContainer);
    }
}
