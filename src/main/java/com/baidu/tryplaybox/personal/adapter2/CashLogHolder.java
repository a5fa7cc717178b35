/*
 * Renders one exchange-record row from a GiftItem: an icon loaded from typeIcon, the gift name, a
 * status button and a description line. bindView first clears the button's click listener, then
 * picks the button's background and label from typeKey and status, and the description from
 * typeKey. For typeKey 1 the description is an expiry date, and status 1 makes the button copy the
 * card password to the clipboard. For any other typeKey the description shows the gift cost with
 * the number in red. Under both typeKey branches, status 2 shows a failed label and any status
 * other than 1 or 2 shows a review label.
 */
package com.baidu.tryplaybox.personal.adapter2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;
import com.baidu.tryplaybox.personal.model.GiftItem;
import com.baidu.tryplaybox.util.ClipboardUtil;
import com.baidu.tryplaybox.util.DateUtils;
import com.baidu.tryplaybox.util.ToastUtils;

public class CashLogHolder implements ItemViewHolder<GiftItem> {
    private SmartImageView iconView;
    private TextView nameView;
    private TextView descView;
    private Button actionButton;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_cash_log_layout, null);
        iconView = view.findViewById(R.id.icon);
        nameView = view.findViewById(R.id.item_name);
        descView = view.findViewById(R.id.item_desc);
        actionButton = view.findViewById(R.id.function);
        return view;
    }

    @Override
    public void setupView(Context context, View view) {

    }

    @Override
    public void bindView(Context context, GiftItem item, View view) {
        iconView.loadImage(item.typeIcon, R.drawable.ico_loading, R.drawable.ico_loading, null);
        nameView.setText(item.giftName);

        // Row views are reused, so without this reset a row bound earlier to a status-1 card would
        // keep copying that old password after being rebound to another item.
        actionButton.setOnClickListener(null);
        switch (item.typeKey) {
            case 1: {
                switch (item.status) {
                    case 1:
                        actionButton.setBackgroundResource(R.drawable.selector_redround_btn);
                        actionButton.setText(R.string.copy_card_password);
                        // The listener copies item.card, the card password, and is attached only
                        // in this branch; a reused row's listener is cleared above.
                        actionButton.setOnClickListener(new CopyPasswordListener(context, item.card));
                        break;
                    case 2:
                        actionButton.setBackgroundResource(R.drawable.selector_yellowround_btn);
                        actionButton.setText(R.string.exchange_failed);
                        break;
                    default:
                        actionButton.setBackgroundResource(R.drawable.selector_blueround_btn);
                        actionButton.setText(R.string.exchange_review);
                        break;
                }

                // The expiry text is the exp_date string followed directly by the formatted
                // activeTime, with no separator added here.
                descView.setText(context.getString(R.string.exp_date) + DateUtils.formatDate(item.activeTime));
                break;
            }
            default: {
                switch (item.status) {
                    case 1:
                        actionButton.setBackgroundResource(R.drawable.selector_grayround_btn);
                        actionButton.setText(R.string.exchange_success);
                        break;
                    case 2:
                        actionButton.setBackgroundResource(R.drawable.selector_yellowround_btn);
                        actionButton.setText(R.string.exchange_failed);
                        break;
                    default:
                        actionButton.setBackgroundResource(R.drawable.selector_blueround_btn);
                        actionButton.setText(R.string.exchange_review);
                        break;
                }

                String giftMoney = String.valueOf(item.giftMoney);
                SpannableString ss = new SpannableString(context.getString(R.string.exchange_cost_num, giftMoney));
                // highlight the cost value, which follows a two-character prefix
                ForegroundColorSpan fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.text_red_color));
                // The span assumes exchange_cost_num places the value right after a two-character
                // prefix. For a giftMoney of 150, the text "150" has length 3, so characters 2 to
                // 4 are coloured.
                ss.setSpan(fcs, 2, 2 + giftMoney.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                descView.setText(ss);
            }
        }
    }

    private class CopyPasswordListener implements View.OnClickListener {
        private Context context;
        private String copyText;

        public CopyPasswordListener(Context context, String copyText) {
            this.context = context;
            this.copyText = copyText;
        }

        @Override
        public void onClick(View view) {
            // The toast follows the boolean returned by copyToClipboard, so each tap tells the
            // user whether this copy worked.
            ToastUtils.showToast(context, ClipboardUtil.copyToClipboard(context, copyText)
                    ? R.string.copy_succeed : R.string.copy_failed);
        }
    }
}
