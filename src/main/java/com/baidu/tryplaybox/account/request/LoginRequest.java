/*
 * Builds the phone-and-password login call. parseBody passes the reply to parseResponse, which
 * returns a LoginResponse, the same type the auto-login call yields.
 */
package com.baidu.tryplaybox.account.request;

import android.content.Context;

import com.baidu.tryplaybox.account.response.LoginResponse;
import com.baidu.tryplaybox.net.BaseRequest;

public class LoginRequest extends BaseRequest {
    public static LoginRequest create(Context context, String phone,
            String pwd) {

        return new LoginRequest(context, phone, pwd);
    }
    
    private LoginRequest(Context context, String phone, String pwd) {
        super(context, "https://api.host.example/api/v1_2/user/login");
        
        putParam("phone", phone);
        putParam("pwd", pwd);
    }

    /**
     * Parsing goes through LoginResponse.parse, so a body that is not a JSONObject throws
     * ClassCastException.
     */
    protected LoginResponse parseResponse(Object body) {
        LoginResponse result = new LoginResponse();
        result.parse(body);
        return result;
    }

    @Override
    protected Object parseBody(Object body) {
        return parseResponse(body);
    }
}
