/*
 * Supplies a paging list of exchangeable gifts. For each page it builds a request keyed by the
 * current account's uid. It turns each parsed GiftListResponse into GiftSummary rows and decides
 * from the row count whether more pages follow. Rows are drawn by GiftListViewHolder.
 */
package com.baidu.tryplaybox.exchange.adapter;

import android.content.Context;

import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.abs.PagingListAdapter;
import com.baidu.tryplaybox.exchange.holder.GiftListViewHolder;
import com.baidu.tryplaybox.exchange.model.GiftInfo;
import com.baidu.tryplaybox.exchange.model.GiftSummary;
import com.baidu.tryplaybox.exchange.data.GiftListResponse;
import com.baidu.tryplaybox.exchange.request.GiftListRequest;
import com.baidu.tryplaybox.net.Requester;

import java.util.ArrayList;
import java.util.List;

public class GiftListProvider extends PagingListAdapter<GiftSummary, GiftListResponse> {

	public GiftListProvider(Context context) {
		super(context);
	}

	@Override
	public Requester createRequest(int page) {
		// The uid is read from AccountManager on every call, so each page asks for whichever
		// account is current at that moment.
		return GiftListRequest.create(context, AccountManager.getInstance().getUid(context), page);
	}

	@Override
	public List<GiftSummary> selectItems(GiftListResponse data) {
		List<GiftSummary> items = new ArrayList<>();
		// A null response gives an empty list, not null; GiftListResponse.parse only appends to
		// data.list, so it is not null-checked here.
		if (data != null) {
			List<GiftInfo> gifts = data.list;
			for (int i = 0; i < gifts.size(); i++) {
				items.add(GiftSummary.fromInfo(gifts.get(i)));
			}
		}
		return items;
	}

	// true when a page came back with fewer than 20 entries
	@Override
	public boolean endsList(GiftListResponse data) {
		return data != null && data.list.size() < 20;
	}

	@Override
	public ItemViewHolder<GiftSummary> createHolder() {
		return new GiftListViewHolder();
	}
}
