/*
 * Lists the user's saved addresses, with an "add" footer under the list. The list reloads on every
 * resume, so an address added or edited in AddModifyAddressActivity shows up on return. Each
 * onPosition callback from the list controller switches between the empty view and the list, and
 * hides the footer once five addresses exist.
 */
package com.baidu.tryplaybox.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.abs.DragListController;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.personal.adapter.AddressAdapter;
import com.baidu.tryplaybox.util.ActivityLauncher;

public class AddressActivity extends AbsTitleActivity implements DragListController.PositionCallback {
    private ViewGroup emptyView;
    private ViewGroup listContainer;
    private View addView;

    private DragListController listController;
    private AddressAdapter adapter;

    public static void start(Context context) {
        ActivityLauncher.startActivity(context, AddressActivity.class);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.personal_address);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_layout;
    }

    @Override
    protected void initViews(View view) {
        // The layout's own address_add view is handled by onClick, while the footer's copy below
        // gets its own listener.
        setClickListeners(view, R.id.address_add);
        addView = getLayoutInflater().inflate(R.layout.include_address_add_layout, null);
        addView.findViewById(R.id.address_add).setOnClickListener(new AddAddressClickListener(this));
        emptyView = view.findViewById(R.id.empty);
        listContainer = view.findViewById(R.id.list_container);
        listController = new DragListController(this, false);
        adapter = new AddressAdapter(this, AccountManager.getInstance().getUid(this));
        adapter.setListener(this);
        listController.bindDataAdapter(adapter, this);
        listController.attachToAndLoad(listContainer, false);
        listController.addFooterView(addView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.address_add:
            AddModifyAddressActivity.start(this);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        listController.reloadData();
    }

    @Override
    public void onPosition(int pos) {
        // Both views follow the adapter's count: a count of 0 shows only the empty view, and any
        // higher count shows only the list.
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        listContainer.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        // The footer shows while fewer than five addresses exist: a count of 4 shows it, a count
        // of 5 hides it.
        addView.setVisibility(adapter.getCount() < 5 ? View.VISIBLE : View.GONE);
    }
}
