/*
 * Builds the request that sends a phone number to bind to a user. The reply body is ignored, and
 * parseBody always yields null.
 */
package com.baidu.tryplaybox.personal.api;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;

/**
 * 绑定手机号
 */
public class BindPhone extends BaseRequest<Void> {

    public static BindPhone create(Context context, int uid, String phone) {
        return new BindPhone(context, uid, phone);
    }

    private BindPhone(Context context, int uid, String phone) {
        super(context, "http://api.example/api/v1/user/bindPhone");
        putParam("uid", uid);
        putParam("phone", phone);
    }

    @Override
    protected Void parseBody(Object json) {
        return null;
    }

}
