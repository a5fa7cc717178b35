/*
 * Builds a call that sends only the inherited timestamp as "k". It parses the reply into a
 * UserExistResponse carrying uid, key, phone and reg_version.
 */
package com.baidu.tryplaybox.account.request;

import android.content.Context;

import com.baidu.tryplaybox.account.response.UserExistResponse;
import com.baidu.tryplaybox.net.BaseRequest;

public class UserExistRequest extends BaseRequest {
    public static UserExistRequest create(Context context) {

        return new UserExistRequest(context);
    }

    private UserExistRequest(Context context) {
        super(context, "https://api.host.example/api/v1_2/user/exist");

        putParam("k", timestamp);
    }

    /**
     * The body must be a JSONObject; absent fields become 0 or "".
     */
    protected UserExistResponse parseResponse(Object body) {
        UserExistResponse result = new UserExistResponse();
        result.parse(body);
        return result;
    }

    @Override
    protected Object parseBody(Object body) {
        return parseResponse(body);
    }

}
