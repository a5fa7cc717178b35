/*
 * Feeds a paged list of TaskItem rows from EarnList requests for one user and renders each row
 * with MoneyDetailHolder. createRequest asks for the given page. endsList stops the list once the
 * rows loaded reach the total the server reports in listNum.
 */
package com.baidu.tryplaybox.personal.adapter;

import android.content.Context;

import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.abs.PagingListAdapter;
import com.baidu.tryplaybox.net.Requester;
import com.baidu.tryplaybox.personal.adapter2.MoneyDetailHolder;
import com.baidu.tryplaybox.personal.api.EarnList;
import com.baidu.tryplaybox.personal.model.TaskItem;
import com.baidu.tryplaybox.personal.response.TaskListResponse;

import java.util.List;

/**
 * 赚积分列表Adapter.
 */
public class EarnAdapter extends PagingListAdapter<TaskItem, TaskListResponse> {

    private int userId;

    public EarnAdapter(Context context, int userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    public Requester createRequest(int page) {
        return EarnList.create(context, userId, page);
    }

    @Override
    public List<TaskItem> selectItems(TaskListResponse taskList) {
        return taskList.tasks;
    }

    /**
     * Example: on page 2 with 20 rows already shown and 15 returned, 20 + 15 = 35, which is at
     * least a listNum of 35, so the list ends. A listNum of 40 keeps paging.
     */
    @Override
    public boolean endsList(TaskListResponse taskList) {
        // Page 1 (a refresh) replaces the rows shown, so they do not count.
        return (getPage() == 1 ? 0 : getCount()) + taskList.tasks.size() >= taskList.listNum;
    }

    @Override
    public ItemViewHolder<TaskItem> createHolder() {
        return new MoneyDetailHolder();
    }
}
