/*
 * Requests one page of a user's task list by page number and uid and parses the body into a
 * TaskListResponse, whose list UserListLoader shows. parseResult and parseBody both declare
 * JSONException, so parsing errors are passed on to the caller.
 */
package com.baidu.tryplaybox.task.request;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.task.response.TaskListResponse;

import org.json.JSONException;

public class UserListRequest extends BaseRequest {

    public static UserListRequest create(Context context, int uid,int page) {
        return new UserListRequest(context, uid,page);
    }
    private UserListRequest(Context context, int uid, int page) {
        super(context, "http://server.example/api/v1/task/userList");
        putParam("page", page);
        putParam("uid", uid);
    }

    protected TaskListResponse parseResult(Object data) throws JSONException {
        TaskListResponse response = new TaskListResponse();
        response.parse(data);

        return response;
    }

    @Override
    protected Object parseBody(Object data) throws JSONException {
        return parseResult(data);
    }

}
