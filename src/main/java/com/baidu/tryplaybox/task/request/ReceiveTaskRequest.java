/*
 * Tells the server that the user has taken a task by sending uid and task_id. The reply body is
 * parsed to nothing, since parseResult returns null. TaskButtonHolder.receiveTask sends it.
 */
package com.baidu.tryplaybox.task.request;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;

public class ReceiveTaskRequest extends BaseRequest {

    public static ReceiveTaskRequest create(Context context, int uid, int taskId) {
        return new ReceiveTaskRequest(context, uid, taskId);
    }

    private ReceiveTaskRequest(Context context, int uid, int taskId) {
        super(context, "http://server.example/api/v1/user/receiveTask");

        putParam("uid", uid);
        putParam("task_id", taskId);
    }

    protected Void parseResult(Object data) {
        return null;
    }

    @Override
    protected Object parseBody(Object data) {
        return parseResult(data);
    }

}
