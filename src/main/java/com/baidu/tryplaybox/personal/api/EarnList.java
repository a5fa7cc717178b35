/*
 * Builds a paged task-list request and parses the reply into a TaskListResponse, whose listNum
 * EarnAdapter uses to stop paging.
 */
package com.baidu.tryplaybox.personal.api;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.personal.response.TaskListResponse;

import org.json.JSONException;

/**
 * 获取任务列表
 */
public class EarnList extends BaseRequest<TaskListResponse> {

    public static EarnList create(Context context, int uid, int page) {
        return new EarnList(context, uid, page);
    }

    private EarnList(Context context, int uid, int page) {
        super(context, "http://api.example/api/v1/user/earnList");
        // uid is sent as a String, and page_size is fixed at 20, so each page holds up to 20
        // tasks.
        putParam("uid", String.valueOf(uid));
        putParam("page", page);
        putParam("page_size", 20L);
    }

    @Override
    protected TaskListResponse parseBody(Object json) throws JSONException {
        TaskListResponse r = new TaskListResponse();
        r.parseResponse(json);
        return r;
    }

}
