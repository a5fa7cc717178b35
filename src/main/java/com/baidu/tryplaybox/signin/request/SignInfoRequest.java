/*
 * Builds the request for a user's sign-in state and parses the body into a SignInfo.
 * SignInActivity uses that object for the count, the sign status and the bonus status.
 */
package com.baidu.tryplaybox.signin.request;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.signin.model.SignInfo;

public class SignInfoRequest extends BaseRequest {

    @Override
    protected Object parseBody(Object rawBody) {
        return parseSignInfo(rawBody);
    }

    public static SignInfoRequest create(Context context, int uid) {
        return new SignInfoRequest(context, uid);
    }

    private SignInfoRequest(Context context, int uid) {
        super(context, "http://api.example/api//v1_2/user/signInfo");
        // The uid comes from the caller and is not checked here.
        putParam("uid", uid);
    }

    /**
     * A fresh SignInfo is created and filled by its own parse method, which decides how the raw
     * body is read.
     */
    protected SignInfo parseSignInfo(Object rawBody) {
        SignInfo signInfo = new SignInfo();
        signInfo.parse(rawBody);

        return signInfo;
    }
}
