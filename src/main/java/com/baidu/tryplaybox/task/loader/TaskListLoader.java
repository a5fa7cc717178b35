/*
 * Pages the task list for the current account using a start cursor rather than page numbers: each
 * request sends the start returned by the previous response, and page 1 resets it to 1.
 * selectItems copies the response's list and passes the user's money figures to HomeFragment. A
 * page with fewer than 20 entries, the size TaskListRequest asks for, ends the list.
 */
package com.baidu.tryplaybox.task.loader;

import android.content.Context;

import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.abs.PagingListAdapter;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.home.HomeFragment;
import com.baidu.tryplaybox.net.Requester;
import com.baidu.tryplaybox.task.holder.TaskListItemHolder;
import com.baidu.tryplaybox.task.data.TaskSummary;
import com.baidu.tryplaybox.task.request.TaskListRequest;
import com.baidu.tryplaybox.task.response.TaskMoneyRecordResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬赏-任务列表
 */
public class TaskListLoader extends PagingListAdapter<TaskSummary, TaskMoneyRecordResponse> {

    /**
     * Cursor from the last response; the page number itself is used only to detect page 1.
     */
    private int start = 1;

    public TaskListLoader(Context context) {
        super(context);
    }

    @Override
    public Requester createRequest(int page) {
        if (page == 1)
            start = 1;

        int uid = AccountManager.getInstance().getUid(context);
        // The final 1 goes out as the request's show parameter.
        return TaskListRequest.create(context, uid, start, 1);
    }

    @Override
    public List<TaskSummary> selectItems(TaskMoneyRecordResponse data) {
        ArrayList<TaskSummary> items = new ArrayList<TaskSummary>();

        if (data != null) {
            start = data.start;
            List<TaskSummary> list = data.list;
            for (int i = 0; i < list.size(); i++) {
                TaskSummary item = list.get(i);
                items.add(item);
            }

            HomeFragment.sendMoneyUpdate(context, data.userMoney, data.userTodayMoney, data.userTotalMoney);
        }
        return items;
    }

    @Override
    public boolean endsList(TaskMoneyRecordResponse data) {
        return data != null && data.list.size() < 20;
    }

    @Override
    public ItemViewHolder<TaskSummary> createHolder() {
        return new TaskListItemHolder();
    }
}
