/*
 * Builds the call that sends an SMS code to a phone number. type is passed through unchecked, and
 * the reply body is discarded because parseResponse always returns null.
 */
package com.baidu.tryplaybox.account.request;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;

public class SendCodeRequest extends BaseRequest {
    public static SendCodeRequest create(Context context, int type, String phone) {

        return new SendCodeRequest(context, type, phone);
    }
    
    private SendCodeRequest(Context context, int type, String phone) {
        super(context, "https://api.host.example/api/v1_2/user/sendCode");

        putParam("type", type);
        putParam("phone", phone);
    }

    protected Void parseResponse(Object body) {
        return null;
    }

    @Override
    protected Object parseBody(Object body) {
        return parseResponse(body);
    }
}
