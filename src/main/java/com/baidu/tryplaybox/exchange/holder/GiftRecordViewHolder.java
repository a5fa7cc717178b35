/*
 * Draws one exchange-record row: createView inflates the record layout and keeps its icon, title,
 * content and button, and bindView attaches a listener holding the record and context.
 */
package com.baidu.tryplaybox.exchange.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.exchange.model.GiftRecord;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;

public class GiftRecordViewHolder implements ItemViewHolder<GiftRecord> {

	private SmartImageView icon;
	private TextView title;
	private TextView content;
	private Button operateButton;

	@Override
	public View createView(Context context) {
		// Inflated with a null parent, so the row is not attached here; the paging list places it.
		View view = LayoutInflater.from(context).inflate(R.layout.list_exchange_giftrecord_item_layout, null);
		icon = view.findViewById(R.id.gift_icon);

		title = view.findViewById(R.id.gift_title);

		content = view.findViewById(R.id.gift_content);
		operateButton = view.findViewById(R.id.gift_operate_btn);
		return view;
	}

	@Override
	public void bindView(Context context, GiftRecord model, View view) {
		// Each bind replaces the listener, tying the click to the record just bound.
		view.setOnClickListener(new RecordClickListener(context, model));
	}

	@Override
	public void setupView(Context context, View view) {
		// Clears the click listener before the next bind assigns one.
		view.setOnClickListener(null);
	}

	private class RecordClickListener implements View.OnClickListener {

		private GiftRecord gift;

		private Context context;

		public RecordClickListener(Context context, GiftRecord gift) {
			this.context = context;
			this.gift = gift;
		}

		@Override
		public void onClick(View view) {

		}
	}

}
