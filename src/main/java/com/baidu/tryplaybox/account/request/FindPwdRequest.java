/*
 * Builds the password-reset call from a phone number, an SMS code and a new password. The factory
 * method is the only way to create one, because the constructor is private.
 */
package com.baidu.tryplaybox.account.request;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;

public class FindPwdRequest extends BaseRequest {
    public static FindPwdRequest create(Context context, String phone, String msg_code, String new_pwd) {

        return new FindPwdRequest(context, phone, msg_code, new_pwd);
    }
    
    private FindPwdRequest(Context context, String phone, String msg_code, String new_pwd) {
        super(context, "https://api.host.example/api/v1_2/user/findPwd");
        
        putParam("phone", phone);
        putParam("msg_code", msg_code);
        putParam("new_pwd", new_pwd);
    }

    /**
     * The reply body is ignored and null is returned, so callers get no parsed result.
     */
    protected Void parseResponse(Object body) {
        return null;
    }

    @Override
    protected Object parseBody(Object body) {
        return parseResponse(body);
    }
}
