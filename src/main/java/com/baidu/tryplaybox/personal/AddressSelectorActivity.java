/*
 * Lets the user pick one address and returns its id to the caller. The launching intent is reused
 * as the result intent. Each selection reported by SelectableAddressAdapter writes the id into it
 * and marks only that item as default in the adapter's in-memory list, so the row shows as chosen.
 * Commit returns RESULT_OK with that intent, while the back button sets RESULT_CANCELED. The list
 * reloads on every resume and toggles between the empty view and the list.
 */
package com.baidu.tryplaybox.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.abs.DragListController;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.personal.adapter.SelectableAddressAdapter;
import com.baidu.tryplaybox.personal.model.AddressItem;
import com.baidu.tryplaybox.util.ActivityLauncher;

import org.apache.http.message.BasicNameValuePair;

public class AddressSelectorActivity extends AbsTitleActivity
        implements DragListController.PositionCallback, SelectableAddressAdapter.OnIdSelectedListener {
    private ViewGroup emptyView;
    private ViewGroup listContainer;
    private View commitView;
    private View addView;

    private DragListController listController;
    private SelectableAddressAdapter adapter;

    private Intent resultIntent;
    /**
     * Extra key under which the chosen address id is returned as a long.
     */
    public static String addressIdExtra = "address_id";

    public static void start(Activity activity, int reqCode) {
        ActivityLauncher.startActivityForResult(activity, AddressSelectorActivity.class, reqCode,
                new BasicNameValuePair[0]);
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
        // The caller's intent becomes the result, so any extras it carried go back with the chosen
        // id. A new intent is made only when there is none.
        resultIntent = getIntent();
        if (resultIntent == null) {
            resultIntent = new Intent();
        }
        setClickListeners(view, R.id.address_add);
        addView = getLayoutInflater().inflate(R.layout.include_address_add_commit_layout, null);
        commitView = addView.findViewById(R.id.address_add);
        commitView.setOnClickListener(new AddressSelectorClickListener(this));
        emptyView = view.findViewById(R.id.empty);
        listContainer = view.findViewById(R.id.list_container);
        listController = new DragListController(this, false);
        listController.enableSingleChoice();
        adapter = new SelectableAddressAdapter(this, AccountManager.getInstance().getUid(this));
        adapter.setListener(this);
        adapter.setOnIdSelectedListener(this);
        listController.bindDataAdapter(adapter, this);
        listController.attachToAndLoad(listContainer, false);
        listController.addFooterView(addView);
        setClickListeners(view, R.id.commit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        listController.reloadData();
    }

    @Override
    public void onPosition(int pos) {
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        listContainer.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        commitView.setVisibility(adapter.getCount() < 5 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onIdSelected(long id) {
        resultIntent.putExtra(addressIdExtra, id);
        for (AddressItem item : adapter.getItems()) {
            // Only the picked item ends up with isDefault true. This changes the local items only;
            // no request is sent here.
            item.isDefault = (item.addressId == id);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.commit:
            // If nothing was picked, the intent goes back without the address_id extra, unless the
            // caller's intent already had one.
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
            break;
        case R.id.address_add:
            AddModifyAddressActivity.start(this);
            break;
        case R.id.head_back_btn:
            setResult(Activity.RESULT_CANCELED);
            break;
        default:
            break;
        }
        // The result is set in the switch before the base handling runs.
        super.onClick(v);
    }
}
