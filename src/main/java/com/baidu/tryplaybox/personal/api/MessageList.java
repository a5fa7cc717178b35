/*
 * Builds a paged message-center request, using either the default page size of 20 or one chosen by
 * the caller, and parses the reply into a MessageListResponse. Both constructors hit the same
 * endpoint and send the same uid and page values. They differ only in page_size.
 */
package com.baidu.tryplaybox.personal.api;

import android.content.Context;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.personal.response.MessageListResponse;

import org.json.JSONException;

/**
 * 获取消息中心列表
 */
public class MessageList extends BaseRequest<MessageListResponse> {

    public static MessageList create(Context context, int uid, int page) {
        return new MessageList(context, uid, page);
    }

    public static MessageList create(Context context, int uid, int page, int pageSize) {
        return new MessageList(context, uid, page, pageSize);
    }

    private MessageList(Context context, int uid, int page) {
        super(context, "http://api.example/api/v1/message/list");
        putParam("uid", String.valueOf(uid));
        putParam("page", page);
        // This is the default page size, sent as a long, while the four-argument constructor sends
        // its page size as an int.
        putParam("page_size", 20L);
    }

    private MessageList(Context context, int uid, int page, int pageSize) {
        super(context, "http://api.example/api/v1/message/list");
        putParam("uid", String.valueOf(uid));
        putParam("page", page);
        putParam("page_size", pageSize);
    }

    @Override
    protected MessageListResponse parseBody(Object json) throws JSONException {
        MessageListResponse r = new MessageListResponse();
        // Any JSONException from parsing propagates to the caller of parseBody.
        r.parseResponse(json);
        return r;
    }
}
