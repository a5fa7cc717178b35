/*
 * Fetches one task's details for a user and parses the body into a TaskDetailResponse, which
 * TaskButtonHolder.fromTaskInfo can turn into button data.
 */
package com.baidu.tryplaybox.task.request;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.task.response.TaskDetailResponse;

public class TaskInfoRequest extends BaseRequest {

    public static TaskInfoRequest create(Context context, int uid, int taskID) {
        return new TaskInfoRequest(context, uid, taskID);
    }

    /**
     * create passes an int uid that widens to long here, so putParam gets uid as a long, unlike
     * the int uid in the other requests.
     */
    private TaskInfoRequest(Context context, long uid, int taskID) {
        super(context, "http://server.example/api/v1/task/info");

        putParam("task_id", taskID);
        putParam("uid", uid);
    }

    protected TaskDetailResponse parseResult(Object data) {
        TaskDetailResponse response = new TaskDetailResponse();
        response.parse(data);
        return response;
    }

    @Override
    protected Object parseBody(Object data) {
        return parseResult(data);
    }

}
