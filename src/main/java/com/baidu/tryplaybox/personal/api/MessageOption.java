/*
 * Builds one request to the message option endpoint, where the method value picks the action: tag
 * one message, delete one, or tag all. The reply body is not parsed.
 */
package com.baidu.tryplaybox.personal.api;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;

/**
 * 消息操作(标记、删除、全部标记)
 */
public class MessageOption extends BaseRequest<Void> {

    public static MessageOption createTag(Context context, int uid, int messageId) {
        return new MessageOption(context, uid, messageId, "tag");
    }

    public static MessageOption createDelete(Context context, int uid, int messageId) {
        return new MessageOption(context, uid, messageId, "del");
    }

    public static MessageOption createTagAll(Context context, int uid) {
        // Zero stands for no message, so the constructor leaves msg_id out.
        return new MessageOption(context, uid, 0, "tag_all");
    }

    private MessageOption(Context context, int uid, int messageId, String method) {
        super(context, "http://api.example/api/v1/message/option");
        putParam("uid", String.valueOf(uid));
        // Only positive ids are sent. An id of zero or below passed to createTag or createDelete
        // also drops msg_id.
        if (messageId > 0) {
            putParam("msg_id", messageId);
        }
        putParam("method", method);
    }

    @Override
    protected Void parseBody(Object json) {
        return null;
    }
}
