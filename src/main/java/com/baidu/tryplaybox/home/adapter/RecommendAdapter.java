/*
 * Feeds the home list from the recommend request: each response becomes exactly one HomeData row,
 * and the list counts as finished after that response because isRecommendable returns true for any
 * input.
 */
package com.baidu.tryplaybox.home.adapter;

import android.content.Context;

import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.abs.PagingListAdapter;
import com.baidu.tryplaybox.home.holder.RecommendTaskHolder;
import com.baidu.tryplaybox.home.model.HomeData;
import com.baidu.tryplaybox.home.request.RecommendListRequest;
import com.baidu.tryplaybox.home.response.HomeResponse;
import com.baidu.tryplaybox.net.Requester;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends PagingListAdapter {

    public RecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public List selectItems(Object response) {
        return buildItems((HomeResponse) response);
    }

    @Override
    public boolean endsList(Object response) {
        return isRecommendable((HomeResponse) response);
    }

    public boolean isRecommendable(HomeResponse response) {
        return true;
    }

    @Override
    public Requester createRequest(int page) {
        return RecommendListRequest.forUser(context);
    }

    /**
     * Wraps the whole response into one item, so each response yields exactly one row.
     */
    public List<HomeData> buildItems(HomeResponse res) {
        List<HomeData> items = new ArrayList<>();
        items.add(HomeData.from(res));
        return items;
    }

    @Override
    public ItemViewHolder<HomeData> createHolder() {
        return new RecommendTaskHolder();
    }

}
