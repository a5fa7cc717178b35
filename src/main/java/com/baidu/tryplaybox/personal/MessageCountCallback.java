/*
 * Sets the unread-message red dot on the personal screen. On a successful message list response it
 * looks for any item whose isRead is false, stopping at the first one found, then shows or clears
 * the dot.
 */
package com.baidu.tryplaybox.personal;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.personal.model.MessageItem;
import com.baidu.tryplaybox.personal.response.MessageListResponse;

class MessageCountCallback implements BaseRequest.ResponseCallback<MessageListResponse> {
    
    
    final PersonalFragment fragment;
    
    MessageCountCallback(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, BaseRequest.Response<MessageListResponse> response) {
        if (BaseRequest.getErrorMessage(fragment.getActivity(), code, response, R.string.load_failed) == null) {
            // An empty or all-read list leaves it false.
            boolean hasUnread = false;
            if (response.body.messages.size() > 0) {
                for (MessageItem item : response.body.messages) {
                    if (!item.isRead) {
                        hasUnread = true;
                        break;
                    }
                }
            }

            // The third slot is the right-hand drawable. A resource id of 0 clears it, so an
            // all-read list removes a dot left from an earlier load.
            fragment.messageIndicatorView.setCompoundDrawablesWithIntrinsicBounds(0, 0, hasUnread ? R.drawable.red_dot : 0, 0);
        }
    }
}
