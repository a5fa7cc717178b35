/*
 * Builds the request for one page of the user's invite reward list, sending uid, page and page
 * size, and parses the reply into an InviteListPage.
 */
package com.baidu.tryplaybox.award.request;

import android.content.Context;

import com.baidu.tryplaybox.award.response.InviteListPage;
import com.baidu.tryplaybox.net.BaseRequest;

import org.json.JSONException;

public class InviteListRequest extends BaseRequest {
    @Override
    protected Object parseBody(Object data) throws JSONException {
        return parseResult(data);
    }

    public static InviteListRequest create(Context c, int uid, int page) {
        return new InviteListRequest(c, uid, page);
    }

    private InviteListRequest(Context c, int uid, int page) {
        super(c, "http://games.example/api/v1_2/task/upInviteList");
        putParam("uid", uid);
        putParam("page", page);
        // Kept at 20 so InviteListPresenter can treat a page of under 20 items as the end.
        putParam("page_size", 20L);
    }

    /**
     * Any JSONException from parseJson propagates through parseBody.
     */
    protected InviteListPage parseResult(Object data) throws JSONException {
        InviteListPage result = new InviteListPage();
        result.parseJson(data);
        return result;
    }
}
