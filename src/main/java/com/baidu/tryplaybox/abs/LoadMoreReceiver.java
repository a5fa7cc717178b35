/*
 * Puts a newly loaded page into the adapter's item list and then tells the adapter to redraw. The
 * page goes in front of the existing items when the adapter's insertAtTop flag is set, and after
 * them otherwise.
 */
package com.baidu.tryplaybox.abs;

import java.util.List;

class LoadMoreReceiver implements PagingListAdapter.ListReceiver {

    final PagingListAdapter adapter;

    LoadMoreReceiver(PagingListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemsLoaded(List list) {
        if (adapter.insertAtTop) {
            adapter.items.addAll(0, list);
        } else {
            adapter.items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
