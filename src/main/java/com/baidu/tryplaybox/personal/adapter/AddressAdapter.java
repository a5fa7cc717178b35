/*
 * Shows a user's addresses in a list driven by PagingListAdapter. It builds an AddressList request
 * for the stored user id, sorts the returned addresses by AddressItem's natural order, and hands
 * them on for AddressHolder to render. The whole list comes in one response, so endsList always
 * reports the end.
 */
package com.baidu.tryplaybox.personal.adapter;

import android.content.Context;

import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.abs.PagingListAdapter;
import com.baidu.tryplaybox.net.Requester;
import com.baidu.tryplaybox.personal.adapter2.AddressHolder;
import com.baidu.tryplaybox.personal.api.AddressList;
import com.baidu.tryplaybox.personal.model.AddressItem;
import com.baidu.tryplaybox.personal.response.AddressListResponse;

import java.util.Collections;
import java.util.List;

/**
 * 收货地址列表Adapter.
 */
public class AddressAdapter extends PagingListAdapter<AddressItem, AddressListResponse> {

    /**
     * User id set at construction and sent with every request.
     */
    private int userId;

    public AddressAdapter(Context context, int userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    public Requester createRequest(int page) {
        return AddressList.create(context, userId);
    }

    @Override
    public List<AddressItem> selectItems(AddressListResponse response) {
        // Sorts the response's own list in place, and that same list is what gets returned.
        Collections.sort(response.addresses);
        return response.addresses;
    }

    @Override
    public boolean endsList(AddressListResponse response) {
        return true;
    }

    @Override
    public ItemViewHolder<AddressItem> createHolder() {
        return new AddressHolder();
    }
}
