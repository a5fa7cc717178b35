/*
 * Builds the request for one task's details for a user, sending uid and task_id. Callers obtain it
 * through create. The base class passes the response body to parseBody, which delegates to
 * parseResponse and returns a TaskDetailResult.
 */
package com.baidu.tryplaybox.guess.api;

import android.content.Context;

import com.baidu.tryplaybox.guess.response.TaskDetailResult;
import com.baidu.tryplaybox.net.BaseRequest;

import org.json.JSONException;

public class SubjectInfoRequest extends BaseRequest {

    @Override
    protected Object parseBody(Object o) throws JSONException {
        return parseResponse(o);
    }

    public static SubjectInfoRequest create(Context context, int userId, int taskId) {
        return new SubjectInfoRequest(context, userId, taskId);
    }

    private SubjectInfoRequest(Context context, int userId, int taskId) {
        super(context, "http://server.example/api/v1_2/task/subjectInfo");
        putParam("uid", userId);
        putParam("task_id", taskId);
    }

    /**
     * Any absent or mistyped field makes TaskDetailResult.parse throw JSONException, which leaves
     * this method unhandled.
     */
    protected TaskDetailResult parseResponse(Object o) throws JSONException {
        TaskDetailResult result = new TaskDetailResult();
        result.parse(o);
        return result;
    }
}
