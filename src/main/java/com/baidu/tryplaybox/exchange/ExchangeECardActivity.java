/*
 * Shows one e-card gift, chooses which of four condition panels to display, and sends the exchange
 * for that gift. initData parses the gift type id from the launch intent, and initLoadedViews
 * binds the views and then calls loadData. loadData sends a GiftInfoRequest whose callback is
 * given this activity, and onGiftLoaded fills the screen from the returned GiftDetail.
 * onGiftLoaded also copies the server balances into the stored account token. A tap on the
 * exchange button sends an ExchangeGiftRequest, and onExchangeResult opens the success screen with
 * the returned ECardInfo and then closes this activity.
 */
package com.baidu.tryplaybox.exchange;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleLoadingActivity;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.exchange.data.ECardInfo;
import com.baidu.tryplaybox.exchange.data.GiftDetail;
import com.baidu.tryplaybox.exchange.util.ResidueTextHelper;
import com.baidu.tryplaybox.exchange.request.ExchangeGiftRequest;
import com.baidu.tryplaybox.exchange.request.GiftInfoRequest;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.util.LoadingDialogHelper;
import com.baidu.tryplaybox.util.LoginChecker;
import com.baidu.tryplaybox.util.StringUtils;

import org.apache.http.message.BasicNameValuePair;

public class ExchangeECardActivity extends AbsTitleLoadingActivity {
	/**
	 * Stays 0 when the extra is missing or not a number, and 0 is then sent as the gift type id by
	 * both requests.
	 */
	private int giftTypeId = 0;
	LoadingDialogHelper progressHelper;

	private SmartImageView giftIcon;
	private TextView giftContent;
	private TextView giftCost;
	private TextView userResidue;
	private View condition1Layout;
	private View condition2Layout;
	private View condition3Layout;
	private View condition4Layout;
	/**
	 * Holds the last detail loaded; checkStockAndShow reads it, so that method may only run after
	 * onGiftLoaded has stored a non-null detail.
	 */
	private GiftDetail giftDetail;

	/**
	 * The id travels as a string extra and is parsed back in initData.
	 */
	public static void start(Context context, int giftTypeId) {
		ActivityLauncher.startActivity(context, ExchangeECardActivity.class, new BasicNameValuePair("extra_gift_type_id", String.valueOf(giftTypeId)));
	}

	@Override
	protected void initData() {
		super.initData();
		Intent intent = getIntent();
		if (intent != null) {
			String giftTypeIdStr = intent.getStringExtra("extra_gift_type_id");
			try {
				// parseInt throws on null or non-numeric text; the exception is swallowed, so
				// giftTypeId keeps 0.
				giftTypeId = Integer.parseInt(giftTypeIdStr);
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_exchange_ecard_layout;
	}

	/**
	 * Every view must be bound before loadData starts the request, because onGiftLoaded
	 * writes to them.
	 */
	@Override
	protected void initLoadedViews(View contentView) {
		progressHelper = new LoadingDialogHelper(this);
		giftIcon = contentView.findViewById(R.id.gift_icon);
		giftContent = contentView.findViewById(R.id.gift_content);
		giftCost = contentView.findViewById(R.id.gift_cost);
		userResidue = contentView.findViewById(R.id.gift_user_residue);
		condition1Layout = contentView.findViewById(R.id.gift_condition_1_layout);
		condition2Layout = contentView.findViewById(R.id.gift_condition_2_layout);
		condition3Layout = contentView.findViewById(R.id.gift_condition_3_layout);
		condition4Layout = contentView.findViewById(R.id.gift_condition_4_layout);

		// The three buttons live in the condition panels, and onClick tells them apart by view id.
		setClickListeners(contentView, R.id.gift_atone_btn, R.id.gift_mmoney_btn, R.id.gift_gobind_btn);

		loadData();
	}

	/**
	 * Each showConditionN sets exactly one of the four panels to VISIBLE and the other three to
	 * GONE, so at most one panel is ever shown.
	 */
	private void showCondition1() {
		condition1Layout.setVisibility(View.VISIBLE);
		condition2Layout.setVisibility(View.GONE);
		condition3Layout.setVisibility(View.GONE);
		condition4Layout.setVisibility(View.GONE);
	}

	private void showCondition2() {
		condition1Layout.setVisibility(View.GONE);
		condition2Layout.setVisibility(View.VISIBLE);
		condition3Layout.setVisibility(View.GONE);
		condition4Layout.setVisibility(View.GONE);
	}

	private void showCondition3() {
		condition1Layout.setVisibility(View.GONE);
		condition2Layout.setVisibility(View.GONE);
		condition3Layout.setVisibility(View.VISIBLE);
		condition4Layout.setVisibility(View.GONE);
	}

	private void showCondition4() {
		condition1Layout.setVisibility(View.GONE);
		condition2Layout.setVisibility(View.GONE);
		condition3Layout.setVisibility(View.GONE);
		condition4Layout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.gift_atone_btn:
			exchangeGift();
			break;
		case R.id.gift_mmoney_btn:
			// The button for earning more money leaves for MainActivity with index 0.
			MainActivity.open(this, 0);
			break;
		case R.id.gift_gobind_btn:
			// The bind-phone button runs the login check first and passes ECardBindCallback, which
			// is given this activity.
			LoginChecker.checkLogin(this, new ECardBindCallback(this));
			break;
		}
	}

	/**
	 * An e-card exchange sends a count of 0 and address 0L.
	 */
	final void exchangeGift() {
		// The progress dialog is shown before the request is queued; nothing in this class hides
		// it.
		progressHelper.show();
		addRequest(ExchangeGiftRequest.create(
				this,
				AccountManager.getInstance().getUid(this),
				giftTypeId,
				0,
				0L
				)
				.send(new ECardExchangeCallback(this)));
	}

	protected void onExchangeResult(ECardInfo result) {
		// activeTime is turned into a string because the success screen takes it as a string extra
		// and parses it back with Long.parseLong. finish removes this screen, so going back does
		// not return to the gift that was just exchanged.
		ExchangeECardSuccessActivity.start(this, result.card, String.valueOf(result.activeTime), result.giftIcon);
		finish();
	}

	@Override
	protected void loadData() {
		// The loading view stays up until onGiftLoaded switches to showEmpty or showContent.
		showLoadingView();
		addRequest(GiftInfoRequest.create(
				this,
				AccountManager.getInstance().getUid(this),
				giftTypeId
				)
				.send(new ECardInfoCallback(this)));
	}

	protected void onGiftLoaded(GiftDetail detail) {
		// A null detail shows the empty state and leaves giftDetail and every panel unchanged.
		if (detail == null) {
			showEmpty();
		} else {
			giftDetail = detail;
			// The icon is loaded only for a non-empty typeIcon; otherwise the view keeps whatever
			// image it had.
			if (giftDetail.typeIcon != null && !"".equals(giftDetail.typeIcon)) {
		        giftIcon.loadImage(giftDetail.typeIcon, R.drawable.ico_loading);
			}
			// The description text is rendered as HTML.
			giftContent.setText(Html.fromHtml(giftDetail.typeDesc));
			giftCost.setText(ResidueTextHelper.needCostText(this, giftDetail.money));
			boolean isCostEnough = false;
			// Without a token, isCostEnough stays false and the residue text is never set, so
			// condition 2 is shown.
			AccountToken token = AccountManager.getInstance().getAccountToken(this);
			if (token != null) {
				// The balance from the server overwrites the token's value before the comparison,
				// so the check uses fresh numbers. Example: money 500 and userMoney 300 give 300
				// >= 500 false, so condition 2 is shown.
				token.setMoney(giftDetail.userMoney);
				token.setMoneyTotal(giftDetail.userTotalMoney);
				userResidue.setText(ResidueTextHelper.residueText(this, token.getMoney()));
				isCostEnough = token.getMoney() >= giftDetail.money;
			}
			// With enough balance but an empty bound phone, condition 4 is shown; otherwise stock
			// decides between 1 and 3.
			if (isCostEnough) {
				if(StringUtils.isEmpty(AccountManager.getInstance().getPhone(this))) {
					showCondition4();
				} else {
					checkStockAndShow();
				}
			} else {
				showCondition2();
			}
			showContent();
		}
	}

	final void checkStockAndShow() {
		// Remaining stock is the total minus the used count. Example: number 10 and numberUsed 7
		// leave 3, so condition 1 is shown; 10 and 10 leave 0, so condition 3 is shown. A negative
		// result also leads to condition 3.
		int restNum = giftDetail.number - giftDetail.numberUsed;
		if (restNum > 0) {
			showCondition1();
		} else {
			showCondition3();
		}
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.title_ecard);
	}

}
