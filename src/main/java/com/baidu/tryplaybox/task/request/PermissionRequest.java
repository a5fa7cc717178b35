/*
 * Asks the server about the account's permission, sending only uid, and parses the reply body into
 * a TaskStatusResponse. PermissionClickListener sends it with the current account's uid.
 */
package com.baidu.tryplaybox.task.request;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.task.response.TaskStatusResponse;

public class PermissionRequest extends BaseRequest {

    public static PermissionRequest create(Context context, int uid) {
        return new PermissionRequest(context, uid);
    }

    private PermissionRequest(Context context, int uid) {
        super(context, "http://server.example/api/v1_2/user/permission");

        putParam("uid", uid);
    }

    protected TaskStatusResponse parseResult(Object data) {
        TaskStatusResponse response = new TaskStatusResponse();
        response.parse(data);
        return response;
    }

    @Override
    protected Object parseBody(Object data) {
        return parseResult(data);
    }

}
