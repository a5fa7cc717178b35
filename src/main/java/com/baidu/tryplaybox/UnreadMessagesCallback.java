/*
 * Handles the message list reply for MainActivity. On success it looks for any unread message and
 * shows or hides messageIndicator to match. On an error nothing is touched, so the indicator keeps
 * its previous visibility.
 */
package com.baidu.tryplaybox;

import android.view.View;

import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.net.BaseRequest.Response;
import com.baidu.tryplaybox.net.BaseRequest.ResponseCallback;
import com.baidu.tryplaybox.personal.model.MessageItem;
import com.baidu.tryplaybox.personal.response.MessageListResponse;

import java.util.Iterator;

class UnreadMessagesCallback implements ResponseCallback<MessageListResponse> {
    final MainActivity activity;

    UnreadMessagesCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, Response<MessageListResponse> response) {
        // Proceeds only when getErrorMessage returns null, meaning there is nothing to report.
        if (BaseRequest.getErrorMessage(this.activity, code, response, R.string.load_failed) == null) {
            // An empty message list leaves this false, which hides the indicator.
            boolean hasUnread = false;
            // The size check only skips creating the iterator; an empty list would leave hasUnread
            // false anyway.
            if (response.body.messages.size() > 0) {
                Iterator<MessageItem> iterator = response.body.messages.iterator();
                // Stops at the first unread message, because one is enough to show the indicator.
                while (iterator.hasNext()) {
                    if (!iterator.next().isRead) {
                        hasUnread = true;
                        break;
                    }
                }
            }
            // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
            this.activity.messageIndicator.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
        }
    }
}
