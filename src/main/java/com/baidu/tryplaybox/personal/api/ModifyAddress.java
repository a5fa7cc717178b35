/*
 * Builds the request that updates an existing address. It sends the same fields as adding one,
 * plus address_id and a fixed method value of 1. The reply body is not parsed.
 */
package com.baidu.tryplaybox.personal.api;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;

/**
 * 修改用户地址
 */
public class ModifyAddress extends BaseRequest<Void> {

    public static ModifyAddress create(Context context, int uid, long addressId,
                                       String receiver, String mobile, String provice, String city,
                                       String district, String zipCode, String address,
                                       boolean enableDefault) {
        // As with adding an address, zipCode and address swap order between the factory and the
        // constructor. This call lines them up, so keep both signatures in step.
        return new ModifyAddress(context, uid, addressId, receiver, mobile, provice, city,
                district, address, zipCode, enableDefault);
    }

    private ModifyAddress(Context context, int uid, long addressId,
                          String receiver, String mobile, String provice, String city,
                          String district, String address, String zipCode,
                          boolean enableDefault) {
        super(context, "http://api.example/api/v1/user/modifyAddress");
        putParam("uid", uid);
        putParam("address_id", addressId);
        putParam("receiver", receiver);
        putParam("mobile", mobile);
        putParam("addr_provice", provice);
        putParam("addr_city", city);
        putParam("addr_district", district);
        putParam("address", address);
        putParam("zip_code", zipCode);
        // enableDefault becomes 1 when true and 0 when false.
        putParam("status", enableDefault ? 1L : 0L);
        putParam("method", 1L);
    }

    @Override
    protected Void parseBody(Object json) {
        return null;
    }

}
