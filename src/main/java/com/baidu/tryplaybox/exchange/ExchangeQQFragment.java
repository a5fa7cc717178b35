/*
 * Runs the QQ-recharge exchange page. loadData requests the gift list, and onResult sends code 600
 * to the login guard and a body to showResult. showResult rebuilds the denomination items, writes
 * the server balance into the cached AccountToken and picks a default item. selectItem highlights
 * the chosen item, shows its cost and makes exactly one of three condition layouts visible, based
 * on the bound phone and that cached balance. The exchange button leads through confirmExchange to
 * a ConfirmDialog whose yes and no listeners receive this fragment. selectedView is the state that
 * item clicks, default selection and later reloads share.
 */
package com.baidu.tryplaybox.exchange;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsLoadingFragment;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.exchange.model.GiftInfo;
import com.baidu.tryplaybox.exchange.util.ResidueTextHelper;
import com.baidu.tryplaybox.exchange.data.GiftListResponse;
import com.baidu.tryplaybox.exchange.request.GiftListRequest;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.ClickThrottle;
import com.baidu.tryplaybox.util.FontUtils;
import com.baidu.tryplaybox.util.LoginChecker;
import com.baidu.tryplaybox.util.ScreenUtils;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;
import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

import java.util.List;

/**
 * 兑换QQ的页
 *
 */
public class ExchangeQQFragment extends AbsLoadingFragment
        implements BaseRequest.ResponseCallback<GiftListResponse> {
    /**
     * The highlighted denomination item, or null before the first selection; selectItem returns it
     * to the unselected colours when another item is picked. showResult does not clear it, so
     * after a reload it still refers to the previous item until selectItem replaces it.
     */
    TextView selectedView;
    /* package */ Button exchangeButton;
    TextView residueView;
    private TextView costView;
    EditText qqInput;
    private ImageView clearIcon;
    private LinearLayout listLayout;
    private View condition1Layout;
    private View condition2Layout;
    private View condition3Layout;

    /**
     * Read from AccountManager at each loadData and passed to GiftListRequest, so the next request
     * picks up a change of account.
     */
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_qq_layout;
    }

    @Override
    protected void initLoadedViews(View contentView) {
        costView = contentView.findViewById(R.id.tv_cost);
        residueView = contentView.findViewById(R.id.tv_userResidue);
        listLayout = contentView.findViewById(R.id.ll_list);
        condition1Layout = contentView.findViewById(R.id.gift_condition_1_layout);
        condition2Layout = contentView.findViewById(R.id.gift_condition_2_layout);
        condition3Layout = contentView.findViewById(R.id.gift_condition_3_layout);
        clearIcon = contentView.findViewById(R.id.iv_x);
        exchangeButton = contentView.findViewById(R.id.gift_atone_btn);
        qqInput = contentView.findViewById(R.id.et_qq);
        // The watcher toggles the clear icon as the text changes, so clearing the input through
        // iv_x also hides the icon.
        qqInput.addTextChangedListener(new ClearIconWatcher());
        // onClick handles each of these four ids.
        setClickListeners(contentView, R.id.gift_atone_btn, R.id.gift_mmoney_btn, R.id.gift_gobind_btn, R.id.iv_x);
        // Loading starts only after every view is looked up, because the reply fills costView,
        // residueView, listLayout and the condition layouts.
        loadData();
    }

    @Override
    protected void loadData() {
        userId = AccountManager.getInstance().getUid(getActivity());
        GiftListRequest request = GiftListRequest.create(getActivity(),
                userId, 1, "4");
        // The reply to the sent request arrives in onResult.
        addRequest(request.send(this));
    }

    @Override
    public void onResult(int type, BaseRequest.Response<GiftListResponse> response) {
        // A true result means handleError has already dealt with the response, so nothing
        // below runs. Code 600 passes on to the login guard below.
        if (response.code != 600 && BaseRequest.handleError(loadingView, type, response, R.string.error_net)) {
            return;
        }
        // Code 600 comes with a null body.
        if (response.body != null || response.code == 600) {
            // A null body with any code other than 600 does nothing at all.
            if (response.code == 600) {
                LoginGuard.requireLogin(getActivity(), new QqReloginListener(this));
            } else {
                showResult(response.body);
            }
        }
    }

    private void showResult(GiftListResponse response) {
        // Both texts are blanked first, so a null response leaves them empty.
        costView.setText("");
        residueView.setText("");
        if (response == null) {
            return;
        }
        int userMoney = response.userMoney;
        List<GiftInfo> gifts = response.list;
        residueView.setText(ResidueTextHelper.residueText(getActivity(), userMoney));
        // The server's balance, 0 included, is written back to the cached token, which selectItem
        // compares against.
        if (userMoney >= 0) {
            AccountToken accountToken = AccountManager.getInstance().getAccountToken(getActivity());
            if (accountToken != null) {
                accountToken.setMoney(userMoney);
            }
        }
        // A null list leaves the old items in place and never reaches hideLoadingView.
        if (gifts != null) {
            // Old items are removed only when a new list is present, so a reload replaces the
            // items rather than appending to them.
            listLayout.removeAllViews();
            Typeface typeface = FontUtils.getTypeface(getActivity());
            // 第一项无库存时，默认选中其后第一个有库存的项
            int selectDefault = -1;
            // selectDefault works only as a flag. It stops being -1 when item 0 is out of stock
            // and stays set through further empty items. The first in-stock item after them is
            // selected and resets it. E.g. stocks [0, 0, 5, 3] select the third item, and [5, 0,
            // 3] select only the first. If every item is empty, nothing is selected and the
            // condition layouts keep their previous state.
            for (int i = 0; i < gifts.size(); i++) {
                GiftInfo giftInfo = gifts.get(i);
                // In-stock items become clickable TextViews tagged with their GiftInfo. Empty ones
                // become grey, untagged layouts that ItemClickListener never sees.
                if (giftInfo.realLastNumber > 0) {
                    TextView itemView = new TextView(getActivity());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(getActivity(), 50.0F), 1.0F);
                    // Margins are in pixels; the height is 50dp converted by dpToPx. The first
                    // item gets 5 on its left, the last 5 on its right and every other item 10 on
                    // both sides, with 5 below. A one-item list takes the first-item branch.
                    if (i == 0) {
                        params.setMargins(5, 0, 10, 5);
                    } else if (i == gifts.size() - 1) {
                        params.setMargins(10, 0, 5, 5);
                    } else {
                        params.setMargins(10, 0, 10, 5);
                    }
                    itemView.setLayoutParams(params);
                    itemView.setSingleLine(true);
                    itemView.setTypeface(typeface);
                    itemView.setPadding(1, 5, 1, 5);
                    itemView.setGravity(Gravity.CENTER);
                    itemView.setLayoutParams(params);
                    itemView.setTag(giftInfo);
                    itemView.setTextColor(getResources().getColor(R.color.text_secondary_color));
                    itemView.setBackgroundColor(getResources().getColor(R.color.white));
                    // The label shows realMoney, while selectItem prices the item by money.
                    itemView.setText(giftInfo.realMoney + "元");
                    itemView.setOnClickListener(new ItemClickListener());
                    itemView.setTextColor(getResources().getColor(R.color.text_secondary_color));
                    itemView.setBackgroundColor(getResources().getColor(R.color.white));
                    // selectItem runs before addView, so the chosen item is already highlighted
                    // when it joins the layout.
                    if (i == 0) {
                        selectItem(itemView);
                    } else if (selectDefault != -1) {
                        selectItem(itemView);
                        selectDefault = -1;
                    }
                    listLayout.addView(itemView);
                } else {
                    LinearLayout emptyLayout = new LinearLayout(getActivity());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(getActivity(), 50.0F), 1.0F);
                    if (i == 0) {
                        params.setMargins(5, 0, 10, 5);
                        selectDefault = 0;
                    } else if (i == gifts.size() - 1) {
                        params.setMargins(10, 0, 5, 5);
                    } else {
                        params.setMargins(10, 0, 10, 5);
                    }
                    emptyLayout.setLayoutParams(params);
                    emptyLayout.setBackgroundColor(getResources().getColor(R.color.btn_bg_gray_color));
                    emptyLayout.setGravity(Gravity.CENTER);
                    emptyLayout.setPadding(1, 5, 1, 5);
                    View extraView = LayoutInflater.from(getActivity()).inflate(
                            R.layout.view_exchange_over_range, null);
                    if (extraView != null) {
                        TextView moneyView = extraView.findViewById(R.id.tv_money);
                        moneyView.setText(giftInfo.realMoney + "元");
                        // The price label inside an empty item gets no click listener.
                        moneyView.setOnClickListener(null);
                        emptyLayout.addView(extraView);
                    }
                    // Once item 0 is empty, the flag stays set through every following empty item.
                    // A later empty item does nothing while the flag is -1.
                    if (selectDefault != -1) {
                        selectDefault = i;
                    }
                    listLayout.addView(emptyLayout);
                }
            }
            listLayout.invalidate();
            // The loading view is hidden only after a non-null list has been laid out.
            hideLoadingView();
        }
    }

    /**
     * Returns the previous selection to the unselected colours and clears the cost, then shows
     * view in white on red. For a tagged item, it shows the cost and compares the cached token
     * balance with info.money. E.g. a balance of 500 against money 1000 is not enough and shows
     * condition 2, while 1000 against 1000 shows condition 1. A missing token counts as not
     * enough.
     */
    @SuppressLint("ResourceAsColor")
    private void selectItem(TextView view) {
        if (selectedView != null) {
            selectedView.setTextColor(getResources().getColor(R.color.text_secondary_color));
            selectedView.setBackgroundColor(getResources().getColor(R.color.white));
            costView.setText("");
        }
        view.setTextColor(getResources().getColor(R.color.white));
        view.setBackgroundColor(getResources().getColor(R.color.btn_bg_red_color));
        if (view.getTag() != null) {
            GiftInfo info = (GiftInfo) view.getTag();
            costView.setText(ResidueTextHelper.needCostText(getActivity(), info.money));
            AccountToken accountToken = AccountManager.getInstance().getAccountToken(getActivity());
            boolean enough = false;
            if (accountToken != null && accountToken.getMoney() >= info.money) {
                enough = true;
            }

            // An empty bound phone shows condition 3 whatever the balance is.
            String phone = AccountManager.getInstance().getPhone(getActivity());
            if (StringUtils.isEmpty(phone)) {
                showCondition3();
            } else if (enough) {
                showCondition1();
            } else {
                showCondition2();
            }
        }
        // selectedView is set even for an untagged view, so the next call resets its colours too.
        selectedView = view;
    }

    @Override
    public void onClick(View view) {
        // The throttle is checked before super.onClick, so a throttled tap is dropped entirely.
        if (!ClickThrottle.tryAcquire()) {
            return;
        }
        super.onClick(view);
        switch (view.getId()) {
            case R.id.gift_atone_btn:
                confirmExchange();
                break;
            case R.id.gift_mmoney_btn:
                MainActivity.open(getActivity(), 0);
                break;
            case R.id.gift_gobind_btn:
                // The bind button goes through LoginChecker with a QqExchangeChecker built from
                // this fragment.
                LoginChecker.checkLogin(getActivity(), new QqExchangeChecker(this));
                break;
            case R.id.iv_x:
                // Clearing the text fires ClearIconWatcher, which hides the clear icon.
                qqInput.setText("");
                break;
        }
    }

    /**
     * An empty QQ number gets a toast. Otherwise this builds a ConfirmDialog with no title, whose
     * message is exchange_qq_confirm formatted with the number. Its yes and no listeners each get
     * this fragment and the dialog.
     */
    private void confirmExchange() {
        if (StringUtils.isEmpty(qqInput.getText().toString())) {
            ToastUtils.showToast(getActivity(), R.string.exchange_qq_needinfo);
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), null,
                    String.format(getActivity().getText(R.string.exchange_qq_confirm).toString(),
                            qqInput.getText().toString()));
            confirmDialog.setYesListener(new QqExchangeClickListener(this, confirmDialog));
            confirmDialog.setNoListener(new QqDismissClickListener(this, confirmDialog));
        }
    }

    /**
     * Each showCondition method makes exactly one of the three condition layouts visible and sets
     * the other two to GONE.
     */
    final void showCondition1() {
        condition1Layout.setVisibility(View.VISIBLE);
        condition2Layout.setVisibility(View.GONE);
        condition3Layout.setVisibility(View.GONE);
    }

    final void showCondition2() {
        condition1Layout.setVisibility(View.GONE);
        condition2Layout.setVisibility(View.VISIBLE);
        condition3Layout.setVisibility(View.GONE);
    }

    final void showCondition3() {
        condition1Layout.setVisibility(View.GONE);
        condition2Layout.setVisibility(View.GONE);
        condition3Layout.setVisibility(View.VISIBLE);
    }

    /**
     * Each time the page becomes visible, LoginGuard.requireLogin is called with a
     * QqAccountListener for this fragment. Becoming hidden does nothing beyond the superclass
     * call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LoginGuard.requireLogin(getActivity(), new QqAccountListener(this));
        }
    }

    /**
     * Shows the clear icon while qqInput holds text and hides it when qqInput is empty. It reads
     * qqInput rather than the passed sequence; the other two callbacks do nothing.
     */
    private class ClearIconWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String qq = qqInput.getText().toString();
            if (!StringUtils.isEmpty(qq)) {
                clearIcon.setVisibility(View.VISIBLE);
            } else {
                clearIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Selects a clicked view only when it is a TextView carrying a GiftInfo tag, which showResult
     * gives just to in-stock items.
     */
    private class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                if (v.getTag() == null) {
                    return;
                }
                if (v instanceof TextView) {
                    selectItem((TextView) v);
                }
            }
        }
    }

}
