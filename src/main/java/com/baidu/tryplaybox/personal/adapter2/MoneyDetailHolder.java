/*
 * Fills a balance-history row from a TaskItem: its title, the balance after the change with the
 * number in red, the signed change amount on a coloured badge, and the creation time. All four
 * text views and the badge layout are cached in createView and rewritten on every bindView.
 */
package com.baidu.tryplaybox.personal.adapter2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.personal.model.TaskItem;
import com.baidu.tryplaybox.util.DateUtils;

public class MoneyDetailHolder implements ItemViewHolder<TaskItem> {
    private TextView nameView;
    private TextView descView;
    private TextView costView;
    private TextView timeView;

    private ViewGroup costLayout;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_money_detail_layout, null);
        nameView = view.findViewById(R.id.detail_name);
        descView = view.findViewById(R.id.detail_desc);
        costView = view.findViewById(R.id.detail_cost);
        timeView = view.findViewById(R.id.detail_time);

        costLayout = view.findViewById(R.id.cost_layout);
        return view;
    }

    @Override
    public void setupView(Context context, View view) {

    }

    @Override
    public void bindView(Context context, TaskItem item, View view) {
        nameView.setText(item.title);
        String result = String.valueOf(item.curMoney);
        SpannableString ss = new SpannableString(context.getString(R.string.balance, result));
        // highlight the balance value, which follows a three-character prefix
        ForegroundColorSpan fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.text_red_color));
        // The span assumes the balance string puts the value after a three-character prefix. A
        // result of "120" colours characters 3 to 5.
        ss.setSpan(fcs, 3, 3 + result.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        descView.setText(ss);
        // Positive amounts get a plus sign added, while negative ones already carry their minus.
        // So 5 shows "+5", -3 shows "-3", and 0 shows "0".
        costView.setText(item.doMoney > 0 ? ("+" + item.doMoney) : String.valueOf(item.doMoney));
        // Zero counts with gains here, so a change of 0 gets the red background and only negative
        // changes get blue.
        costLayout.setBackgroundResource(item.doMoney >= 0 ? R.drawable.selector_redround_btn : R.drawable.selector_blueround_btn);
        timeView.setText(context.getString(R.string.exchange_time) + DateUtils.formatDate(item.createTime));
    }
}
