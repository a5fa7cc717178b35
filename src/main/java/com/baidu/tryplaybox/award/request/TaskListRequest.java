/*
 * Builds the request for one page of the user's task reward list and turns the reply into a
 * TaskListPage with its parseJson.
 */
package com.baidu.tryplaybox.award.request;

import android.content.Context;

import com.baidu.tryplaybox.award.response.TaskListPage;
import com.baidu.tryplaybox.net.BaseRequest;

import org.json.JSONException;

public class TaskListRequest extends BaseRequest {
    @Override
    protected Object parseBody(Object data) throws JSONException {
        return parseResult(data);
    }

    public static TaskListRequest create(Context c, int uid, int page) {
        return new TaskListRequest(c, uid, page);
    }

    private TaskListRequest(Context c, int uid, int page) {
        super(c, "http://games.example/api/v1_2/task/upTaskList");
        putParam("uid", uid);
        putParam("page", page);
        // Always 20; TaskListPresenter ends paging when a page returns fewer than 20 items.
        putParam("page_size", 20L);
    }

    /**
     * parseBody returns this result, and a JSONException from parsing passes out unchanged.
     */
    protected TaskListPage parseResult(Object data) throws JSONException {
        TaskListPage result = new TaskListPage();
        result.parseJson(data);
        return result;
    }
}
