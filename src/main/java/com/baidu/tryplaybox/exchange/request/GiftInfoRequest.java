/*
 * Requests the detail of one gift type for a user by sending uid and gift_type_id, and turns the
 * reply body into a GiftDetail through its own parse method.
 */
package com.baidu.tryplaybox.exchange.request;

import android.content.Context;

import com.baidu.tryplaybox.exchange.data.GiftDetail;
import com.baidu.tryplaybox.net.BaseRequest;

public class GiftInfoRequest extends BaseRequest {
    public static GiftInfoRequest create(Context context, int uid, int giftTypeId) {
        return new GiftInfoRequest(context, uid, giftTypeId);
    }

    private GiftInfoRequest(Context context, int uid, int giftTypeId) {
        super(context, "https://api.example/api/v1/gift/info");
        putParam("uid", uid);
        putParam("gift_type_id", giftTypeId);
    }

    @Override
    protected Object parseBody(Object body) {
        return parse(body);
    }

    protected GiftDetail parse(Object object) {
        GiftDetail giftDetail = new GiftDetail();
        giftDetail.parse(object);
        return giftDetail;
    }
}
