/*
 * Shows a gift that is exchanged with a chosen count and a delivery address, and sends that
 * exchange. initData parses the gift type id, and initLoadedViews binds the views and calls
 * loadData, which sends a GiftInfoRequest. onGiftLoaded fills the views, copies the server
 * balances into the account token, sets up the counter with cost, balance and stock, and picks one
 * of four condition panels. The exchange button checks the count and opens
 * AddressSelectorActivity. onActivityResult then sends an ExchangeGiftRequest with that count and
 * the returned address id, and onExchangeResult shows a toast and finishes. Every click first
 * passes ClickThrottle.
 */
package com.baidu.tryplaybox.exchange;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.tryplaybox.AppContext;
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
import com.baidu.tryplaybox.exchange.view.GiftCounterView;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;
import com.baidu.tryplaybox.personal.AddressSelectorActivity;
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.util.ClickThrottle;
import com.baidu.tryplaybox.util.LoadingDialogHelper;
import com.baidu.tryplaybox.util.LoginChecker;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;

import org.apache.http.message.BasicNameValuePair;

public class ExchangeGiftInfoActivity extends AbsTitleLoadingActivity {
	View contentLayout;
	LoadingDialogHelper progressHelper;

	private int giftTypeId = 0;

	private SmartImageView giftIcon;
	private TextView giftTitle;
	private GiftCounterView giftCounter;
	private TextView giftContent;
	TextView giftCost;
	private TextView userResidue;
	private View condition1Layout;
	private View condition2Layout;
	private View condition3Layout;
	private View condition4Layout;
	private GiftDetail giftDetail;
	private ImageView arrowIcon;

	/**
	 * Starts as true, so the toggleContent call in onGiftLoaded collapses the description to one
	 * line the first time it is shown.
	 */
	private boolean contentExpanded = true;
	
	public static void start(Context context, int giftId) {
		ActivityLauncher.startActivity(context, ExchangeGiftInfoActivity.class, new BasicNameValuePair("extra_gift_type_id", String.valueOf(giftId)));
	}

	@Override
	protected void initData() {
		super.initData();
		Intent intent = getIntent();
		if (intent != null) {
			String giftIdStr = intent.getStringExtra("extra_gift_type_id");
			try {
				// On a null or non-numeric extra the stack trace is printed and giftTypeId keeps
				// 0.
				giftTypeId = Integer.parseInt(giftIdStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_exchange_giftinfo_layout;
	}

	@Override
	protected void initLoadedViews(View contentView) {
		progressHelper = new LoadingDialogHelper(this);
		contentLayout = contentView.findViewById(R.id.exchange_content_layout);
		giftIcon = contentView.findViewById(R.id.gift_icon);
		giftTitle = contentView.findViewById(R.id.gift_title);
		giftCounter = contentView.findViewById(R.id.gift_counter);
		giftContent = contentView.findViewById(R.id.gift_content);
		// The description itself is clickable; onClick routes taps on it to toggleContent.
		giftContent.setOnClickListener(this);
		arrowIcon = contentView.findViewById(R.id.btn_arrow);
		giftCost = contentView.findViewById(R.id.gift_cost);
		userResidue = contentView.findViewById(R.id.gift_user_residue);
		condition1Layout = contentView.findViewById(R.id.gift_condition_1_layout);
		condition2Layout = contentView.findViewById(R.id.gift_condition_2_layout);
		condition3Layout = contentView.findViewById(R.id.gift_condition_3_layout);
		condition4Layout = contentView.findViewById(R.id.gift_condition_4_layout);

		setClickListeners(contentView, R.id.gift_atone_btn, R.id.gift_mmoney_btn, R.id.gift_gobind_btn);
		
		loadData();
	}

	@Override
	protected void loadData() {
		showLoadingView();
		addRequest(GiftInfoRequest.create(
				this,
				AccountManager.getInstance().getUid(this),
				giftTypeId
				)
				.send(new GiftInfoCallback(this)));
	}

	protected void onGiftLoaded(GiftDetail detail) {
		if (detail == null) {
			showEmpty();
		} else {
			giftDetail = detail;
			if (giftDetail.typeIcon != null && !"".equals(giftDetail.typeIcon)) {
		        giftIcon.loadImage(giftDetail.typeIcon, R.drawable.ico_loading);
			}
			// String.valueOf turns a null name into the text "null" instead of throwing.
			giftTitle.setText(String.valueOf(giftDetail.giftName));
			giftContent.setText(String.valueOf(giftDetail.typeDesc));
			giftCost.setText(ResidueTextHelper.needCostText(AppContext.getInstance(), giftDetail.money));
			// Runs on each load; after a reload the expanded state flips again rather than being
			// reset.
			toggleContent();
			boolean isCostEnough = false;
			AccountToken token = AccountManager.getInstance().getAccountToken(this);
			if (token != null) {
				token.setMoney(giftDetail.userMoney);
				token.setMoneyTotal(giftDetail.userTotalMoney);
				userResidue.setText(ResidueTextHelper.residueText(this, token.getMoney()));
				isCostEnough = token.getMoney() >= giftDetail.money;
				// The counter gets the cost per item, the current balance and the remaining stock.
				// Example: money 100, balance 350, number 20 and numberUsed 15 pass stock 5.
				// Without a token, none of this is set and the counter keeps its previous
				// settings.
				giftCounter.setGiftInfo(giftDetail.money, token.getMoney(), giftDetail.number - giftDetail.numberUsed);
				giftCounter.setCallbackListener(new GiftCounterListener(this));
			}
			// Enough balance with an empty bound phone shows condition 4; with a bound phone,
			// stock decides between 1 and 3.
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
		int restNum = giftDetail.number - giftDetail.numberUsed;
		if (restNum > 0) {
			// The stock rule is the same as in ExchangeECardActivity: more than zero remaining
			// shows condition 1, anything else shows condition 3.
			showCondition1();
		} else {
			showCondition3();
		}
	}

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
		// A throttled click returns before super.onClick, so the parent class does not see it
		// either.
		if (!ClickThrottle.tryAcquire()) {
			return;
		}

		super.onClick(v);
		switch (v.getId()) {
		case R.id.gift_content:
			this.toggleContent();
			break;
		case R.id.gift_atone_btn:
			chooseAddress();
			break;
		case R.id.gift_mmoney_btn:
			MainActivity.open(this, 0);
			break;
		case R.id.gift_gobind_btn:
			LoginChecker.checkLogin(this, new GiftBindCallback(this));
			break;
		}
	}

	private void toggleContent() {
		if (contentExpanded) {
			contentExpanded = false;
			arrowIcon.setImageResource(R.drawable.btn_down_arrow);
			// Collapsing limits the text to one line and posts LayoutRefresher 100 ms later;
			// expanding sets the limit to Integer.MAX_VALUE, which means no limit, and posts
			// nothing.
			giftContent.setMaxLines(1);
			postDelayed(new LayoutRefresher(this), 100L);
		} else {
			contentExpanded = true;
			arrowIcon.setImageResource(R.drawable.btn_up_arrow);
			giftContent.setMaxLines(Integer.MAX_VALUE);
		}
	}

	final void chooseAddress() {
		// A count of zero or less stops here with a toast, so neither the address picker nor the
		// request runs.
		if (giftCounter.getNum() <= 0) {
			ToastUtils.showToast(this, R.string.exchange_num_empty);
			return;
		}
		
		// Opens with request code 0; onActivityResult ignores the request code and acts on
		// resultCode alone.
		AddressSelectorActivity.start(this, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(resultCode) {
		case RESULT_OK:
			long addressId = data.getLongExtra(AddressSelectorActivity.addressIdExtra, 0L);
			// An id of 0 or less, including the 0L default when the extra is absent, asks the user
			// to add an address instead of sending the request.
			if (addressId <= 0) {
				ToastUtils.showToast(this, R.string.exchange_add_address);
			} else {
				exchangeGift(addressId);
			}
			break;
		}
	}

	private void exchangeGift(long addressId) {
		progressHelper.show();
		addRequest(ExchangeGiftRequest.create(
				this,
				AccountManager.getInstance().getUid(this),
				giftTypeId,
				giftCounter.getNum(),
				addressId
				)
				.send(new GiftExchangeCallback(this)));
	}
	
	protected void onExchangeResult(ECardInfo result) {
		ToastUtils.showToast(this, R.string.exchange_success);
		finish();
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.title_exchange);
	}

}
