/*
 * Requests the attribute list of a task for a user, sending uid and task_id, and turns the reply
 * body into a TaskAttrListResponse. Both parseResult and parseBody declare JSONException, so a
 * parsing failure is passed on to the caller instead of being caught here.
 */
package com.baidu.tryplaybox.task.request;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.task.response.TaskAttrListResponse;

import org.json.JSONException;

public class AttrListRequest extends BaseRequest {

    public static AttrListRequest create(Context context, int uid, int taskID) {
        return new AttrListRequest(context, uid, taskID);
    }

    private AttrListRequest(Context context, int uid, int taskID) {
        super(context, "http://server.example/api/v1_2/task/attrList");

        putParam("uid", uid);
        putParam("task_id", taskID);
    }

    protected TaskAttrListResponse parseResult(Object data) throws JSONException {
        TaskAttrListResponse response = new TaskAttrListResponse();
        response.parse(data);
        return response;
    }

    @Override
    protected Object parseBody(Object data) throws JSONException {
        return parseResult(data);
    }
}
