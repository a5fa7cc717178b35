/*
 * Feeds the guess task list. The paging base class asks createRequest for each page, passes the
 * parsed TaskListResult to selectItems for the rows and to endsList to decide whether to stop, and
 * builds each row with TaskViewHolder.
 */
package com.baidu.tryplaybox.guess.loader;

import android.content.Context;

import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.abs.PagingListAdapter;
import com.baidu.tryplaybox.guess.adapter.TaskViewHolder;
import com.baidu.tryplaybox.guess.api.SubjectListRequest;
import com.baidu.tryplaybox.guess.model.GuessTask;
import com.baidu.tryplaybox.guess.response.TaskListResult;
import com.baidu.tryplaybox.net.Requester;

import java.util.List;

public class SubjectListLoader extends PagingListAdapter<GuessTask, TaskListResult> {

    /**
     * Offset for the next request. It is reset on page 1 and replaced by each response's start.
     */
    private int start = 1;

    private int userId;

    public SubjectListLoader(Context context, int userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    public Requester createRequest(int page) {
        // Requesting page 1, such as on a refresh, restarts from offset 1 no matter where earlier
        // paging stopped.
        if (page == 1) {
            start = 1;
        }

        return SubjectListRequest.create(context, userId, start);
    }

    @Override
    public List<GuessTask> selectItems(TaskListResult taskListResult) {
        // The next createRequest sends this server-supplied offset.
        this.start = taskListResult.start;
        return taskListResult.tasks;
    }

    @Override
    public boolean endsList(TaskListResult taskListResult) {
        // A page shorter than 20 is the last one. With 45 tasks the pages hold 20, 20 and 5, and
        // paging stops after the 5. With 40 tasks a third request returns 0 and paging stops
        // there. A null result never ends the list.
        return taskListResult != null && taskListResult.tasks.size() < 20;
    }

    @Override
    public ItemViewHolder<GuessTask> createHolder() {
        return new TaskViewHolder();
    }
}
