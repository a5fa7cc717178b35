/*
 * Draws one gift row. createView inflates the layout and keeps its icon and text views in fields.
 * bindView fills those views from a GiftSummary and attaches a click listener that opens the
 * exchange screen matching the gift's type. setupView clears the listener.
 */
package com.baidu.tryplaybox.exchange.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.exchange.ExchangeECardActivity;
import com.baidu.tryplaybox.exchange.ExchangeGiftInfoActivity;
import com.baidu.tryplaybox.exchange.model.GiftSummary;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;
import com.baidu.tryplaybox.util.ClickThrottle;

public class GiftListViewHolder implements ItemViewHolder<GiftSummary> {

	private SmartImageView icon;
	private TextView title, content, cost;

	@Override
	public View createView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.list_exchange_giftlist_item_layout, null);
		icon = view.findViewById(R.id.gift_icon);

		title = view.findViewById(R.id.gift_title);
		content = view.findViewById(R.id.gift_content);
		cost = view.findViewById(R.id.gift_cost);

		return view;
	}

	@Override
	public void bindView(Context context, GiftSummary model, View view) {

		// Reset to the placeholder first, so a view bound before never keeps an earlier gift's
		// icon while loading or when this gift has none.
		icon.setImageResource(R.drawable.ico_loading);
		if (null != model.typeIcon && !"".equals(model.typeIcon)) {
			icon.loadImage(model.typeIcon, R.drawable.ico_loading);
		}

		title.setText(model.giftName);
		// Both strings take the number as text, e.g. numberUsed 35 is passed as "35" into the
		// exchange_numbered format.
		content.setText(String.format(context.getString(R.string.exchange_numbered), String.valueOf(model.numberUsed)));
		cost.setText(String.format(context.getString(R.string.exchange_cost_num), String.valueOf(model.money)));
		// A new listener each bind captures this model, so a click always acts on the gift last
		// bound to the view.
		view.setOnClickListener(new GiftClickListener(context, model));
	}

	@Override
	public void setupView(Context context, View view) {
		// Drops any listener left from an earlier bind; bindView sets a fresh one.
		view.setOnClickListener(null);
	}

	private class GiftClickListener implements View.OnClickListener {

		private GiftSummary gift;
		private Context context;

		public GiftClickListener(Context context, GiftSummary gift) {
			this.context = context;
			this.gift = gift;
		}

		@Override
		public void onClick(View view) {
			// ClickThrottle gates rapid repeat taps so one tap opens at most one screen.
			if (ClickThrottle.tryAcquire()) {
				// typeKey 1 opens the e-card exchange and 2 the physical gift form; any other
				// value does nothing.
				if (gift.typeKey == 1) { // 电子卡
					ExchangeECardActivity.start(context, gift.giftTypeId);
				} else if (gift.typeKey == 2) { // 实物购买
					ExchangeGiftInfoActivity.start(context, gift.giftTypeId);
				}
			}
		}
	}
}
