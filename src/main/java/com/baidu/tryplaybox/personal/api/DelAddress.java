/*
 * Builds the request that deletes one of a user's addresses, identified by its long address_id.
 * The reply body is ignored and the result is always null.
 */
package com.baidu.tryplaybox.personal.api;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;

/**
 * 删除用户地址
 */
public class DelAddress extends BaseRequest<Void> {

    public static DelAddress create(Context context, int uid, long addressId) {
        return new DelAddress(context, uid, addressId);
    }

    private DelAddress(Context context, int uid, long addressId) {
        super(context, "http://api.example/api/v1/user/delAddress");
        putParam("uid", uid);
        putParam("address_id", addressId);
    }

    @Override
    protected Void parseBody(Object json) {
        return null;
    }

}
