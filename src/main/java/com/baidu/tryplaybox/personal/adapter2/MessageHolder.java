/*
 * Displays one message row and wires its two gestures. bindView shows an unread flag and a darker
 * title for unread messages, formats the time, and attaches fresh click and long-click listeners
 * carrying the message id. A tap opens the message url in WebViewActivity and sends a tag request
 * for that id. A long press shows a ConfirmDialog whose no button goes to DismissListener and
 * whose yes button goes to ConfirmDeleteListener. ConfirmDeleteListener calls deleteMessage, and
 * DeleteCallback then toasts the response message.
 */
package com.baidu.tryplaybox.personal.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.common.WebViewActivity;
import com.baidu.tryplaybox.personal.api.MessageOption;
import com.baidu.tryplaybox.personal.model.MessageItem;
import com.baidu.tryplaybox.util.DateUtils;
import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

public class MessageHolder implements ItemViewHolder<MessageItem> {
    private View flagView;
    private TextView titleView;
    private TextView timeView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_message_layout, null);
        flagView = view.findViewById(R.id.flag);
        titleView = view.findViewById(R.id.message_title);
        timeView = view.findViewById(R.id.message_time);
        return view;
    }

    @Override
    public void setupView(Context context, View view) {

    }

    @Override
    public void bindView(Context context, MessageItem item, View view) {
        // Read messages hide the flag and use the gray colour, while unread ones show it and use
        // the primary colour. Both properties are set on every bind, so a reused row never keeps
        // the previous item's state.
        flagView.setVisibility(item.isRead ? View.GONE : View.VISIBLE);
        titleView.setText(item.title);
        titleView.setTextColor(context.getResources().getColor(item.isRead ? R.color.text_gray_color : R.color.text_primary_color));

        timeView.setText(DateUtils.formatDateTime(item.time));
        view.setOnClickListener(new MessageClickListener(context, item.msgId, item.url));
        view.setOnLongClickListener(new MessageLongClickListener(context, item.msgId));
    }

    class MessageLongClickListener implements View.OnLongClickListener {
        /**
         * Package-visible because DeleteCallback reads it to show its toast.
         */
        Context context;
        private int messageId;

        public MessageLongClickListener(Context context, int messageId) {
            this.context = context;
            this.messageId = messageId;
        }

        @Override
        public boolean onLongClick(View v) {
            ConfirmDialog dialog = new ConfirmDialog(context, null, context.getString(R.string.message_delete));
            dialog.setNoListener(new DismissListener(this, dialog));
            dialog.setYesListener(new ConfirmDeleteListener(this, dialog));
            dialog.show();
            // Returning true marks the long press as consumed, so the row's click listener does
            // not also fire and open the message.
            return true;
        }

        final void deleteMessage() {
            // The uid is read when the delete is confirmed, not when the row was bound.
            int uid = AccountManager.getInstance().getUid(context);
            MessageOption.createDelete(context, uid, messageId).send(new DeleteCallback(this));
        }
    }

    private class MessageClickListener implements View.OnClickListener {
        private Context context;
        private int messageId;
        private String url;

        public MessageClickListener(Context context, int messageId, String url) {
            this.context = context;
            this.messageId = messageId;
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            WebViewActivity.startWithoutFeedback(context, url, context.getString(R.string.personal_message));
            // Passing null to send leaves the result of this request unhandled here.
            MessageOption.createTag(context, AccountManager.getInstance().getUid(context), messageId).send(null);
        }
    }
}
