/*
 * Requests one page of the task list from the cursor start, always asking for 20 entries. The body
 * is parsed into a TaskMoneyRecordResponse, which also carries the user's money totals.
 */
package com.baidu.tryplaybox.task.request;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.task.response.TaskMoneyRecordResponse;

import org.json.JSONException;

/**
 * 任务－任务列表
 */
public class TaskListRequest extends BaseRequest {

    public static TaskListRequest create(Context context, int uid, int start, int show) {
        return new TaskListRequest(context, uid, start, show);
    }

    private TaskListRequest(Context context, int uid, int start, int show) {
        super(context, "http://server.example/api/v1/task/list");
        putParam("uid", uid);
        putParam("start", start);
        // The fixed size of 20 matches the loader's end-of-list test, which stops once a page has
        // fewer than 20 items.
        putParam("size", 20L);
        putParam("show", show);
    }

    protected TaskMoneyRecordResponse parseResult(Object data) throws JSONException {

        TaskMoneyRecordResponse response = new TaskMoneyRecordResponse();
        response.parse(data);

        return response;
    }

    @Override
    protected Object parseBody(Object data) throws JSONException {
        return parseResult(data);
    }

}
