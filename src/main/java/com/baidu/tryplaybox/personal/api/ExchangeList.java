/*
 * Builds a paged gift-exchange request and parses the reply into a GiftListResponse, whose listNum
 * ExchangeAdapter checks to stop paging.
 */
package com.baidu.tryplaybox.personal.api;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.personal.response.GiftListResponse;

import org.json.JSONException;

/**
 * 获取礼物兑换列表
 */
public class ExchangeList extends BaseRequest<GiftListResponse> {

    public static ExchangeList create(Context context, int uid, int page) {
        return new ExchangeList(context, uid, page);
    }

    private ExchangeList(Context context, int uid, int page) {
        super(context, "http://api.example/api/v1/user/exchangeList");
        // uid goes out as a String and page_size is always 20, so each page carries up to 20
        // gifts.
        putParam("uid", String.valueOf(uid));
        putParam("page", page);
        putParam("page_size", 20L);
    }

    @Override
    protected GiftListResponse parseBody(Object json) throws JSONException {
        GiftListResponse r = new GiftListResponse();
        r.parseResponse(json);
        return r;
    }
}
