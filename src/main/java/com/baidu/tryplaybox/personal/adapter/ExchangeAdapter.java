/*
 * Feeds a paged list of GiftItem rows from ExchangeList requests for one user and renders each row
 * with CashLogHolder. Paging ends once the rows already shown plus those just returned reach the
 * server's listNum.
 */
package com.baidu.tryplaybox.personal.adapter;

import android.content.Context;

import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.abs.PagingListAdapter;
import com.baidu.tryplaybox.net.Requester;
import com.baidu.tryplaybox.personal.adapter2.CashLogHolder;
import com.baidu.tryplaybox.personal.api.ExchangeList;
import com.baidu.tryplaybox.personal.model.GiftItem;
import com.baidu.tryplaybox.personal.response.GiftListResponse;

import java.util.List;

/**
 * 积分兑换记录Adapter.
 */
public class ExchangeAdapter extends PagingListAdapter<GiftItem, GiftListResponse> {

    private int userId;

    public ExchangeAdapter(Context context, int userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    public Requester createRequest(int page) {
        return ExchangeList.create(context, userId, page);
    }

    @Override
    public List<GiftItem> selectItems(GiftListResponse giftList) {
        return giftList.gifts;
    }

    /**
     * Example: page 1 returning 20 gifts with a listNum of 20 gives 0 + 20 >= 20, so the list ends
     * after one load. With a listNum of 21, a second page is still needed.
     */
    @Override
    public boolean endsList(GiftListResponse giftList) {
        // Page 1 (a refresh) replaces the rows shown, so they do not count.
        return (getPage() == 1 ? 0 : getCount()) + giftList.gifts.size() >= giftList.listNum;
    }

    @Override
    public ItemViewHolder<GiftItem> createHolder() {
        return new CashLogHolder();
    }
}
