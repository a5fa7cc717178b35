/*
 * Builds the request that carries a user's phone verification code under phone_code. Unlike
 * BindPhone, it takes a long uid, and its reply body is never parsed.
 */
package com.baidu.tryplaybox.personal.api;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;

/**
 * 验证绑定手机
 */
public class CodePhone extends BaseRequest<Void> {

    public static CodePhone create(Context context, long uid, String phoneCode) {
        return new CodePhone(context, uid, phoneCode);
    }

    private CodePhone(Context context, long uid, String phoneCode) {
        super(context, "http://api.example/api/v1/user/codePhone");
        putParam("uid", uid);
        putParam("phone_code", phoneCode);
    }

    @Override
    protected Void parseBody(Object json) {
        return null;
    }

}
