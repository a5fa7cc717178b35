/*
 * Request for a user's invite statistics, sent with the uid as its only parameter, whose body is
 * parsed into an InviteInfo.
 */
package com.baidu.tryplaybox.invite.api;

import android.content.Context;

import com.baidu.tryplaybox.invite.model.InviteInfo;
import com.baidu.tryplaybox.net.BaseRequest;

public class InviteInfoRequest extends BaseRequest {

    @Override
    protected Object parseBody(Object object) {
        return parse(object);
    }

    public static InviteInfoRequest create(Context context, int uid) {
        return new InviteInfoRequest(context, uid);
    }

    /**
     * The constructor is private, so instances come from create.
     */
    private InviteInfoRequest(Context context, int uid) {
        super(context, "http://app.example/api//v1_2/user/inviteInfo");
        putParam("uid", uid);
    }

    protected InviteInfo parse(Object object) {
        InviteInfo info = new InviteInfo();
        info.fromJson(object);
        return info;
    }

}
