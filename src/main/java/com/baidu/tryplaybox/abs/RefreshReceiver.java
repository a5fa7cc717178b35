/*
 * Replaces the adapter's whole item list with the newly loaded list and tells the adapter to
 * redraw.
 */
package com.baidu.tryplaybox.abs;

import java.util.List;

class RefreshReceiver implements PagingListAdapter.ListReceiver {

    final PagingListAdapter adapter;

    RefreshReceiver(PagingListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemsLoaded(List items) {
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }
}
