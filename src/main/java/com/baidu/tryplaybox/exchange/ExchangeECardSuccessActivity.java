/*
 * Shows the result of an e-card exchange: the card string, its active time and the gift icon.
 * start passes all three as string extras. initData reads them and parses the time before
 * initViews fills the layout. The copy button puts the card string on the clipboard, and the home
 * area opens MainActivity.
 */
package com.baidu.tryplaybox.exchange;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.exchange.util.ResidueTextHelper;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.util.ClipboardUtil;
import com.baidu.tryplaybox.util.ToastUtils;

import org.apache.http.message.BasicNameValuePair;

public class ExchangeECardSuccessActivity extends AbsTitleActivity {
	private String giftCard;
	private String giftIconUrl;
	/**
	 * Stays 0 when the extra is missing or not a valid long, and 0 is then passed to
	 * ResidueTextHelper.activeTimeText.
	 */
	private long activeTime;

	public static void start(Context context, String giftCard, String activeTime, String giftIconUrl) {
		// Every value travels as a string extra, so the caller passes the active time as text
		// rather than as a long.
		ActivityLauncher.startActivity(context, ExchangeECardSuccessActivity.class, new BasicNameValuePair("extra_card", giftCard), new BasicNameValuePair("extra_active_time", activeTime), new BasicNameValuePair("extra_gift_icon", giftIconUrl));
	}
	
	@Override
	protected void initData() {
		super.initData();
		Intent intent = getIntent();
		if (intent != null) {
			giftCard = intent.getStringExtra("extra_card");
			giftIconUrl = intent.getStringExtra("extra_gift_icon");
			String activeTimeStr = intent.getStringExtra("extra_active_time");
			try {
				// Long.parseLong throws on null or non-numeric text; the exception is ignored and
				// activeTime keeps 0.
				activeTime = Long.parseLong(activeTimeStr);
			} catch (Exception e) {
			}
		}
	}


	@Override
	protected String getTitleText() {
		return getString(R.string.title_exchange);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_exchange_ecard_success_layout;
	}

	@Override
	protected void initViews(View layout) {
        SmartImageView giftIcon = layout.findViewById(R.id.gift_icon);
        giftIcon.setImageUrl(giftIconUrl);
		((TextView) layout.findViewById(R.id.exchange_card)).setText(giftCard);
		((TextView) layout.findViewById(R.id.exchange_active_time)).setText(ResidueTextHelper.activeTimeText(this, activeTime));
		setClickListeners(layout, R.id.exchange_copy_btn);
		setClickListeners(layout, R.id.exchange_gohome_layout);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.exchange_copy_btn:
			// The success toast appears only when copyToClipboard returns true. A false return
			// shows nothing, while an exception shows the failure toast.
			try {
				if (ClipboardUtil.copyToClipboard(this, giftCard)) {
					ToastUtils.showToast(this, R.string.exchange_copy_success);
				}
			} catch (Exception e) {
				ToastUtils.showToast(this, R.string.exchange_copy_fail);
			}
			break;
		case R.id.exchange_gohome_layout:
			// The home area leaves for MainActivity with index 0 and does not finish this
			// activity.
			MainActivity.open(this, 0);
			break;
		}
	}

}
