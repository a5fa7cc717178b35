/*
 * Builds the request for all of a user's addresses, with no page parameter, and parses the reply
 * into an AddressListResponse.
 */
package com.baidu.tryplaybox.personal.api;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.personal.response.AddressListResponse;

import org.json.JSONException;

/**
 * 获取用户地址
 */
public class AddressList extends BaseRequest<AddressListResponse> {

    public static AddressList create(Context context, int uid) {
        return new AddressList(context, uid);
    }

    private AddressList(Context context, int uid) {
        super(context, "http://api.example/api/v1/user/addressList");
        putParam("uid", uid);
    }

    @Override
    protected AddressListResponse parseBody(Object json) throws JSONException {
        AddressListResponse r = new AddressListResponse();
        // Parsing is left to AddressListResponse. Any JSONException it throws propagates out of
        // parseBody.
        r.parseResponse(json);
        return r;
    }

}
