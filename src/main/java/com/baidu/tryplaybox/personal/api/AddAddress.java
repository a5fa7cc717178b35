/*
 * Builds the request that saves a new address for a user, sending each address field as a named
 * parameter. The reply body is not read, so the result is always null.
 */
package com.baidu.tryplaybox.personal.api;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;

/**
 * 添加用户地址
 */
public class AddAddress extends BaseRequest<Void> {

    public static AddAddress create(Context context, int uid, String receiver,
                                    String mobile, String provice, String city,
                                    String district, String zipCode, String address,
                                    boolean enableDefault) {
        // The factory takes zipCode before address, but the constructor takes address before
        // zipCode. This call swaps them into place, so changing either signature's order means
        // updating this call too.
        return new AddAddress(context, uid, receiver, mobile, provice, city,
                district, address, zipCode, enableDefault);
    }

    private AddAddress(Context context, long uid, String receiver,
                       String mobile, String provice, String city,
                       String district, String address, String zipCode,
                       boolean enableDefault) {
        super(context, "http://api.example/api/v1/user/addAddress");
        putParam("uid", uid);
        putParam("receiver", receiver);
        putParam("mobile", mobile);
        putParam("addr_provice", provice);
        putParam("addr_city", city);
        putParam("addr_district", district);
        putParam("address", address);
        putParam("zip_code", zipCode);
        // enableDefault is sent as 1 when true and 0 when false.
        putParam("status", enableDefault ? 1L : 0L);
    }

    @Override
    protected Void parseBody(Object json) {
        return null;
    }
}
