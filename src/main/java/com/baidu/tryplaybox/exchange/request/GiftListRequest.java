/*
 * Requests one page of the gift list for a user, always asking for 20 items per page and adding a
 * type only when one is given. The reply body is parsed into a GiftListResponse, and a
 * JSONException from that parse is passed up through parseBody.
 */
package com.baidu.tryplaybox.exchange.request;

import android.content.Context;

import com.baidu.tryplaybox.exchange.data.GiftListResponse;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.StringUtils;

import org.json.JSONException;

public class GiftListRequest extends BaseRequest {
    public static GiftListRequest create(Context context, int uid, int page) {
        // Passes a null type, so the emptiness check in the constructor sends no type parameter.
        return new GiftListRequest(context, uid, page, null);
    }

    public static GiftListRequest create(Context context, int uid, int page, String type) {
        return new GiftListRequest(context, uid, page, type);
    }

    private GiftListRequest(Context context, int uid, int page, String type) {
        super(context, "https://api.example/api/v1/gift/list");
        putParam("uid", uid);
        putParam("page", page);
        putParam("page_size", 20L);
        if (!StringUtils.isEmpty(type)) {
            putParam("type", type);
        }
    }

    @Override
    protected Object parseBody(Object body) throws JSONException {
        return parse(body);
    }

    protected GiftListResponse parse(Object object) throws JSONException {
        GiftListResponse response = new GiftListResponse();
        response.parse(object);
        return response;
    }
}
