/*
 * Shows an address row with a checkbox for picking one address. createView caches the views and
 * bindView fills them; ticking the box reports the row's addressId to the listener given through
 * setListener. The listener field is read only when the box changes, so setListener may run before
 * or after binding. With no listener set, a tick does nothing.
 */
package com.baidu.tryplaybox.personal.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.personal.adapter.SelectableAddressAdapter;
import com.baidu.tryplaybox.personal.model.AddressItem;

public class AddressSelectorHolder implements ItemViewHolder<AddressItem> {
    private TextView nameView;
    private TextView phoneView;
    private TextView addressView;
    private CheckBox selectedBox;

    private SelectableAddressAdapter.OnIdSelectedListener listener;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_address_selector_layout, null);
        nameView = view.findViewById(R.id.name);
        phoneView = view.findViewById(R.id.phone);
        addressView = view.findViewById(R.id.address);
        selectedBox = view.findViewById(R.id.selected);

        return view;
    }

    @Override
    public void setupView(Context context, View view) {

    }

    @Override
    public void bindView(Context context, AddressItem item, View view) {
        nameView.setText(item.receiver);
        phoneView.setText(item.mobile);
        addressView.setText(item.province + item.city + item.district + item.detailAddress);
        // The new listener is attached before setChecked, so when a recycled box changes state
        // here the callback carries this item's id rather than the previous row's. Binding a
        // default item into an unchecked box therefore calls onIdSelected at once.
        selectedBox.setOnCheckedChangeListener(new SelectedChangeListener(item.addressId));
        selectedBox.setChecked(item.isDefault);
    }

    public void setListener(SelectableAddressAdapter.OnIdSelectedListener listener) {
        this.listener = listener;
    }

    private class SelectedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private long addressId;

        public SelectedChangeListener(long addressId) {
            this.addressId = addressId;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Unchecking reports nothing; only a change to checked passes the id on.
            if (isChecked && listener != null) {
                listener.onIdSelected(addressId);
            }
        }
    }
}
