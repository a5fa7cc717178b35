/*
 * Requests one page of guess tasks for a user, starting at a given offset, and parses the response
 * into a TaskListResult.
 */
package com.baidu.tryplaybox.guess.api;

import android.content.Context;

import com.baidu.tryplaybox.guess.response.TaskListResult;
import com.baidu.tryplaybox.net.BaseRequest;

import org.json.JSONException;

public class SubjectListRequest extends BaseRequest {

    @Override
    protected Object parseBody(Object o) throws JSONException {
        return parseResponse(o);
    }

    /**
     * start is an offset, not a page number; SubjectListLoader passes in the start value returned
     * by the previous response.
     */
    public static SubjectListRequest create(Context context, int userId, int start) {
        return new SubjectListRequest(context, userId, start);
    }

    private SubjectListRequest(Context context, int userId, int start) {
        super(context, "http://server.example/api/v1_2/task/subjectList");
        putParam("uid", userId);
        putParam("start", start);
        // The page size is fixed at 20. SubjectListLoader.endsList compares against the same 20 to
        // find the last page, so the two numbers must change together.
        putParam("size", 20L);
    }

    protected TaskListResult parseResponse(Object o) throws JSONException {
        TaskListResult result = new TaskListResult();
        result.parse(o);
        return result;
    }

}
