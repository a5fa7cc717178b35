/*
 * Pages the invite reward list: createRequest asks InviteListRequest for a given page, selectItems
 * maps each page into TaskState rows with line placements, and endsList detects a short final
 * page. InviteItemHolder displays the rows.
 */
package com.baidu.tryplaybox.award.presenter;

import android.content.Context;

import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.abs.PagingListAdapter;
import com.baidu.tryplaybox.award.request.InviteListRequest;
import com.baidu.tryplaybox.award.holder.InviteItemHolder;
import com.baidu.tryplaybox.award.response.InviteListPage;
import com.baidu.tryplaybox.award.task.TaskItem;
import com.baidu.tryplaybox.award.task.TaskState;
import com.baidu.tryplaybox.net.Requester;

import java.util.ArrayList;
import java.util.List;

public class InviteListPresenter extends PagingListAdapter {
    private int uid;

    @Override
    public List selectItems(Object data) {
        return toItems((InviteListPage) data);
    }

    @Override
    public boolean endsList(Object data) {
        return isLastPage((InviteListPage) data);
    }

    public InviteListPresenter(Context c, int uid) {
        super(c);
        this.uid = uid;
    }

    @Override
    public Requester createRequest(int page) {
        return InviteListRequest.create(context, uid, page);
    }

    public List<TaskState> toItems(InviteListPage data) {
        List<TaskState> items = new ArrayList<>();
        if(data != null) {
            int startIndex = 0;
            // From page 2 on, positions start after the held items, e.g. 40 held gives new rows 40
            // onward.
            if(getPage() > 1) startIndex = this.items.size();
            List<TaskItem> list = data.items;
            for(int i=0; i<list.size(); i++) {
                items.add(TaskState.create(list.get(i),startIndex++));
            }
        }
        // The first row of page one gets TOP; if it is also the only row, the BOTTOM assignment
        // below replaces it.
        if(getPage() <= 1 && items.size() > 0) {
            items.get(0).placement = TaskState.Placement.TOP;
        }
        // Whatever row is currently last in the held list becomes ALL, so both its connector lines
        // show.
        if(this.items.size() > 0) {
            ((TaskState) this.items.get(this.items.size() - 1)).placement = TaskState.Placement.ALL;
        }
        if(items.size() > 0) {
            items.get(items.size() - 1).placement = TaskState.Placement.BOTTOM;
        }
        return items;
    }

    // A page with fewer items than the requested page size is the last one
    public boolean isLastPage(InviteListPage data) {
        // 20 mirrors the page_size in InviteListRequest; a null page returns false.
        return  data != null && data.items.size() < 20;
    }

    @Override
    public ItemViewHolder<TaskState> createHolder() {
        return new InviteItemHolder();
    }
}
