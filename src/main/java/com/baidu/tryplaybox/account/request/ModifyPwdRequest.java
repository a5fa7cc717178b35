/*
 * Builds the change-password call. It sends the uid and login token together with the old and new
 * password, and the reply is parsed into a ModifyPwdResponse.
 */
package com.baidu.tryplaybox.account.request;

import android.content.Context;

import com.baidu.tryplaybox.account.response.ModifyPwdResponse;
import com.baidu.tryplaybox.net.BaseRequest;

public class ModifyPwdRequest extends BaseRequest {
    public static ModifyPwdRequest create(Context context, int uid, String login_token, String old_pwd, String new_pwd) {

        return new ModifyPwdRequest(context, uid, login_token, old_pwd, new_pwd);
    }
    
    /**
     * All four params are sent as given and nothing here checks them, so any length or character
     * checks must happen before create is called.
     */
    private ModifyPwdRequest(Context context, int uid, String login_token, String old_pwd, String new_pwd) {
        super(context, "https://api.host.example/api/v1_2/user/modifyPwd");
        
        putParam("uid", uid);
        putParam("login_token", login_token);
        putParam("old_pwd", old_pwd);
        putParam("new_pwd", new_pwd);
    }

    protected ModifyPwdResponse parseResponse(Object body) {
        ModifyPwdResponse result = new ModifyPwdResponse();
        result.parse(body);
        return result;
    }

    @Override
    protected Object parseBody(Object body) {
        return parseResponse(body);
    }
}
