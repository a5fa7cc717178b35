/*
 * Builds the sign request for one user id and parses the reply into a UserInfo. SignCallback reads
 * the new count, both statuses and the money figures from it.
 */
package com.baidu.tryplaybox.signin.request;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.signin.model.UserInfo;

public class SignRequest extends BaseRequest {

    @Override
    protected Object parseBody(Object rawBody) {
        return parseSign(rawBody);
    }

    public static SignRequest create(Context context, int uid) {
        return new SignRequest(context, uid);
    }

    private SignRequest(Context context, int uid) {
        super(context, "http://api.example/api//v1_2/user/sign");
        // The uid is the only parameter sent, and doSign checks that it is above zero first.
        putParam("uid", uid);
    }

    /**
     * Each response gets a new UserInfo, which its own parse method fills in.
     */
    protected UserInfo parseSign(Object rawBody) {
        UserInfo userInfo = new UserInfo();
        userInfo.parse(rawBody);

        return userInfo;
    }
}
