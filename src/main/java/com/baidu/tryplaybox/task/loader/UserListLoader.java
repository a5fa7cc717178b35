/*
 * Pages one user's tasks, sending the uid fixed at construction with the page number. A page with
 * fewer than 20 entries ends the list, and each row is shown by a TaskItemViewHolder.
 */
package com.baidu.tryplaybox.task.loader;

import android.content.Context;

import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.abs.PagingListAdapter;
import com.baidu.tryplaybox.net.Requester;
import com.baidu.tryplaybox.task.holder.TaskItemViewHolder;
import com.baidu.tryplaybox.task.data.TaskItem;
import com.baidu.tryplaybox.task.request.UserListRequest;
import com.baidu.tryplaybox.task.response.TaskListResponse;

import java.util.List;

/**
 * @brief   userlist item 适配器
 */
public class UserListLoader extends PagingListAdapter<TaskItem, TaskListResponse> {

    private int uid;
    public UserListLoader(Context context,int uid) {
        super(context);
        this.uid =uid;
    }

    @Override
    public Requester createRequest(int page) {
        // Unlike TaskListLoader no cursor is kept; the page number is sent as is.
        return UserListRequest.create(context,uid,page);
    }

    @Override
    public List<TaskItem> selectItems(TaskListResponse data) {
        return data.list;
    }

    @Override
    public boolean endsList(TaskListResponse data) {
        return data != null && data.list.size() < 20;
    }

    @Override
    public ItemViewHolder<TaskItem> createHolder() {
        return new TaskItemViewHolder();
    }
}
