/*
 * Builds the request for one page of the user's grow-up reward list and parses the reply into a
 * GrowListPage through its parseJson.
 */
package com.baidu.tryplaybox.award.request;

import android.content.Context;

import com.baidu.tryplaybox.award.response.GrowListPage;
import com.baidu.tryplaybox.net.BaseRequest;

import org.json.JSONException;

public class GrowListRequest extends BaseRequest {
    @Override
    protected Object parseBody(Object data) throws JSONException {
        return parseResult(data);
    }

    public static GrowListRequest create(Context c, int uid, int page) {
        return new GrowListRequest(c, uid, page);
    }

    private GrowListRequest(Context c, int uid, int page) {
        super(c, "http://games.example/api/v1_2/task/upGrowList");
        putParam("uid", uid);
        putParam("page", page);
        // Fixed at 20; the presenter's isLastPage treats a page with fewer than 20 items as the
        // last.
        putParam("page_size", 20L);
    }

    /**
     * A JSONException from parseJson passes out through parseBody.
     */
    protected GrowListPage parseResult(Object data) throws JSONException {
        GrowListPage result = new GrowListPage();
        result.parseJson(data);
        return result;
    }
}
