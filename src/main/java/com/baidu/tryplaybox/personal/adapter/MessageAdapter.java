/*
 * Feeds a paged list of MessageItem rows from MessageList requests for one user, using the default
 * page size, and renders each row with MessageHolder. createRequest passes the page straight
 * through. endsList compares the rows gathered against listNum to decide whether more pages
 * remain.
 */
package com.baidu.tryplaybox.personal.adapter;

import android.content.Context;

import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.abs.PagingListAdapter;
import com.baidu.tryplaybox.net.Requester;
import com.baidu.tryplaybox.personal.adapter2.MessageHolder;
import com.baidu.tryplaybox.personal.api.MessageList;
import com.baidu.tryplaybox.personal.model.MessageItem;
import com.baidu.tryplaybox.personal.response.MessageListResponse;

import java.util.List;

/**
 * 消息中心列表Adapter.
 */
public class MessageAdapter extends PagingListAdapter<MessageItem, MessageListResponse> {

    private int userId;

    public MessageAdapter(Context context, int userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    public Requester createRequest(int page) {
        return MessageList.create(context, userId, page);
    }

    @Override
    public List<MessageItem> selectItems(MessageListResponse messageList) {
        return messageList.messages;
    }

    /**
     * Example: page 3 with 40 rows shown and 7 returned gives 40 + 7 = 47. A listNum of 47 ends
     * the list, while a listNum of 50 leaves it open.
     */
    @Override
    public boolean endsList(MessageListResponse messageList) {
        // Page 1 (a refresh) replaces the rows shown, so they do not count.
        return (getPage() == 1 ? 0 : getCount()) + messageList.messages.size() >= messageList.listNum;
    }

    @Override
    public ItemViewHolder<MessageItem> createHolder() {
        return new MessageHolder();
    }
}
