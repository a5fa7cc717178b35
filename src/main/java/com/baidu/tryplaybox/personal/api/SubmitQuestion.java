/*
 * Builds the request that submits feedback content and a contact string for a user, passing an int
 * type through unchanged. The reply body is never parsed.
 */
package com.baidu.tryplaybox.personal.api;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;

/**
 * 提交问题反馈
 */
public class SubmitQuestion extends BaseRequest<Void> {

    public static SubmitQuestion create(Context context, int uid, String content, String contact, int type) {
        return new SubmitQuestion(context, uid, content, contact, type);
    }

    private SubmitQuestion(Context context, int uid, String content, String contact, int type) {
        super(context, "http://api.example/api/v1/other/question");

        // uid is sent as a String, as in the list requests.
        putParam("uid", String.valueOf(uid));
        putParam("content", content);
        putParam("contact", contact);
        putParam("type", type);
    }

    @Override
    protected Void parseBody(Object json) {
        return null;
    }
}
