/*
 * Plugs exchange records into the shared paging list through the same four hooks as the gift list,
 * pairing GiftRecord rows with GiftRecordViewHolder.
 */
package com.baidu.tryplaybox.exchange.adapter;

import android.content.Context;

import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.abs.PagingListAdapter;
import com.baidu.tryplaybox.exchange.holder.GiftRecordViewHolder;
import com.baidu.tryplaybox.exchange.model.GiftRecord;
import com.baidu.tryplaybox.exchange.data.GiftRecordResponse;
import com.baidu.tryplaybox.net.Requester;

import java.util.List;

/**
 * Paging adapter for exchange records; rows are GiftRecord and each page response is typed as
 * GiftRecordResponse.
 */
public class GiftRecordProvider extends PagingListAdapter<GiftRecord, GiftRecordResponse> {

	public GiftRecordProvider(Context context) {
		super(context);
	}

	@Override
	public Requester createRequest(int page) {
		return null;
	}

	@Override
	public List<GiftRecord> selectItems(GiftRecordResponse data) {
		return null;
	}

	@Override
	public boolean endsList(GiftRecordResponse data) {
		return false;
	}

	@Override
	public ItemViewHolder<GiftRecord> createHolder() {
		// A new holder on each call, because a holder keeps the view references of the single row
		// it inflated.
		return new GiftRecordViewHolder();
	}
}
