/*
 * Builds the registration call in three forms, chosen by factory overload. A kd-and-password form
 * is sent with type 1, a phone form with an SMS code is sent with type 2, and the same phone form
 * with an invite code is sent with type 3. Every form also sends the inherited timestamp as "k",
 * and the reply is parsed into a RegisterResponse.
 */
package com.baidu.tryplaybox.account.request;

import android.content.Context;

import com.baidu.tryplaybox.account.response.RegisterResponse;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.StringUtils;

public class RegisterRequest extends BaseRequest {
    public static RegisterRequest create(Context context, String kd, String pwd) {

        return new RegisterRequest(context, kd, pwd);
    }
    
    public static RegisterRequest create(Context context, String phone, String pwd, String msg_code) {

        // Always uses type 2 with an empty invite code, so the "invite_code" param is still sent,
        // as "".
        return new RegisterRequest(context, 2, phone, pwd, msg_code, "");
    }
    
    public static RegisterRequest create(Context context, String phone, String pwd, String msg_code, String invite_code) {

        return new RegisterRequest(context, 3, phone, pwd, msg_code, invite_code);
    }

    private RegisterRequest(Context context, String kd, String pwd) {
        super(context, "https://api.host.example/api/v1_2/user/register");

        putParam("k", timestamp);
        // Passed as the long 1L, while the other constructor passes an int type.
        putParam("type", 1L);
        putParam("pwd", pwd);
        putParam("kd", kd);
    }

    private RegisterRequest(Context context, int type, String phone,
            String pwd, String msg_code, String invite_code) {
        super(context, "https://api.host.example/api/v1_2/user/register");

        putParam("k", timestamp);
        putParam("type", type);
        putParam("phone", phone);
        putParam("pwd", pwd);
        putParam("msg_code", msg_code);
        // invite_code is sent in every phone form: the given code when non-empty, otherwise "". A
        // type 3 call with an empty code still goes out as type 3.
        if (!StringUtils.isEmpty(invite_code)) {
            putParam("invite_code", invite_code);
        } else {
            putParam("invite_code", "");
        }
    }

    protected RegisterResponse parseResponse(Object body) {
        RegisterResponse result = new RegisterResponse();
        result.parse(body);
        return result;
    }

    @Override
    protected Object parseBody(Object body) {
        return parseResponse(body);
    }
}
