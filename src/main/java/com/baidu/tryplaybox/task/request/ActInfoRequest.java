/*
 * Requests a task's activity info for a user, sending uid and task_id, and parses the reply body
 * into a TaskActivityResponse. parseBody only delegates to parseResult, which creates the response
 * and fills it with parse.
 */
package com.baidu.tryplaybox.task.request;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.task.response.TaskActivityResponse;

public class ActInfoRequest extends BaseRequest {

    public static ActInfoRequest create(Context context, int uid, int taskID) {
        return new ActInfoRequest(context, uid, taskID);
    }

    private ActInfoRequest(Context context, int uid, int taskID) {
        super(context, "http://server.example/api/v1_2/task/actInfo");

        putParam("uid", uid);
        putParam("task_id", taskID);
    }

    protected TaskActivityResponse parseResult(Object data) {
        TaskActivityResponse response = new TaskActivityResponse();
        response.parse(data);
        return response;
    }

    @Override
    protected Object parseBody(Object data) {
        return parseResult(data);
    }
}
