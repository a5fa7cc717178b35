/*
 * Reports a task step to the server, sending uid, task_id and method; the reply body is discarded
 * because parseResult always returns null.
 */
package com.baidu.tryplaybox.task.request;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;

public class DoTaskRequest extends BaseRequest {

    public static DoTaskRequest create(Context context, int uid, int taskId, int method) {
        return new DoTaskRequest(context, uid, taskId, method);
    }

    private DoTaskRequest(Context context, int uid, int taskId, int method) {
        super(context, "http://server.example/api/v1/user/doTask");

        putParam("uid", uid);
        putParam("task_id", taskId);
        // method is whatever the caller passes, for example the 1 from
        // TaskButtonHolder.onComplete.
        putParam("method", method);
    }

    protected Void parseResult(Object data) {
        return null;
    }

    @Override
    protected Object parseBody(Object data) {
        return parseResult(data);
    }

}
