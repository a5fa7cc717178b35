/*
 * Builds the auto-login call from a stored uid and login token. BaseRequest sends the params, and
 * parseBody hands the reply body to parseResponse, which fills a LoginResponse.
 */
package com.baidu.tryplaybox.account.request;

import android.content.Context;

import com.baidu.tryplaybox.account.response.LoginResponse;
import com.baidu.tryplaybox.net.BaseRequest;

public class AutoLoginRequest extends BaseRequest {
    public static AutoLoginRequest create(Context context, int uid,
            String login_token) {

        return new AutoLoginRequest(context, uid, login_token);
    }
    
    private AutoLoginRequest(Context context, int uid, String login_token) {
        super(context, "https://api.host.example/api//v1_2/user/autoLogin");
        
        putParam("uid", uid);
        putParam("login_token", login_token);
    }

    /**
     * The body must be a JSONObject, since LoginResponse.parse casts it. Missing fields come back
     * as 0 or "".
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
