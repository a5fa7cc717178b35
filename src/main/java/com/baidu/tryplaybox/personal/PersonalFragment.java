/*
 * Personal tab that shows account details, balances, an unread-message dot and a fill-address
 * hint, and routes taps to account screens. Each onResume fills the views from the cached
 * AccountToken when the user is logged in. It then sends three requests: the address list returns
 * to this fragment's onResult, the message list to MessageCountCallback and an auto-login to
 * AccountInfoCallback, which writes fresh balances. While logged out it shows placeholders
 * instead. The wifi-only switch is kept in WifiSetting through WifiSwitchListener.
 */
package com.baidu.tryplaybox.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.common.WifiSetting;
import com.baidu.tryplaybox.abs.AbsFragment;
import com.baidu.tryplaybox.account.UserLoginActivity;
import com.baidu.tryplaybox.account.UserModifyPasswordActivity;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.request.AutoLoginRequest;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.downloader.DownloadManagerActivity;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.personal.api.AddressList;
import com.baidu.tryplaybox.personal.api.MessageList;
import com.baidu.tryplaybox.personal.response.AddressListResponse;
import com.baidu.tryplaybox.view.SwitchView;
import com.baidu.tryplaybox.view.dialog.TipDialog;

public class PersonalFragment extends AbsFragment implements BaseRequest.ResponseCallback<AddressListResponse> {

    private View userInfoLayout;

    private TextView uidView;

    private TextView phoneNumberView;

    /**
     * Package-visible so that AccountInfoCallback and MessageCountCallback can write to them when
     * their responses arrive.
     */
    TextView remainView, todayView, totalView,messageIndicatorView;

    private TextView loginTextView;

    private SmartImageView avatarView;

    /**
     * Hint shown when the account has no address or the address list fails to load.
     */
    private TextView addressView;

    private SwitchView wifiSwitch;

    @Override
    protected View createContentView(LayoutInflater inflater,
            ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_layout, parent, false);
    }

    @Override
    protected void initViews(View view) {
        // These ids are the taps onClick handles; login_text and avatar have no case there and
        // only act through the login redirect.
        setClickListeners(view, R.id.cash_log, R.id.money_detail, R.id.message, R.id.address, R.id.feedback, R.id.modify_password ,R.id.more,R.id.login_text,R.id.avatar,R.id.download);

        userInfoLayout = view.findViewById(R.id.user_info_layout);

        uidView = view.findViewById(R.id.uid);

        remainView = view.findViewById(R.id.remain);
        todayView = view.findViewById(R.id.today);
        totalView = view.findViewById(R.id.total);

        loginTextView = view.findViewById(R.id.login_text);
        avatarView = view.findViewById(R.id.avatar);

        addressView = view.findViewById(R.id.personal_fill_address);
        phoneNumberView = view.findViewById(R.id.phone_number);
        messageIndicatorView = view.findViewById(R.id.message_indicator);

        wifiSwitch = view.findViewById(R.id.wifi_switch);
        // The switch is set from the stored value before the listener is attached, so this first
        // state is not written back to WifiSetting.
        wifiSwitch.setCheckedNonAnimate(WifiSetting.isWifiOnly());
        wifiSwitch.setOnCheckedChangeListener(new WifiSwitchListener(this));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Download is the only entry open without login. Any other tap from a logged-out user,
        // including login_text and avatar, opens the login screen.
        boolean canOpen =  AccountManager.getInstance().isLoggedIn(getActivity()) || view.getId()==R.id.download;
        if (!canOpen){
            UserLoginActivity.start(getActivity());
        }else{

            switch (view.getId()) {
                case R.id.cash_log:
                {
                    // Cash log, money detail and address open only when
                    // AppContext.getDeviceIdentifier() is non-empty. Null or empty shows a tip
                    // dialog instead.
                    if (TextUtils.isEmpty(AppContext.getDeviceIdentifier())){
                        new TipDialog(getActivity(),getString(R.string.text_nodevice_title),getString(R.string.personal_cannt_account),true).show();
                    }else {
                        CashLogListActivity.start(getActivity());
                    }
                    break;
                }

                case R.id.money_detail:
                {
                    // Same device identifier gate and tip text as cash log.
                    if (TextUtils.isEmpty(AppContext.getDeviceIdentifier())){
                        new TipDialog(getActivity(),getString(R.string.text_nodevice_title),getString(R.string.personal_cannt_account),true).show();
                    }else {
                        MoneyDetailListActivity.start(getActivity());
                    }
                    break;
                }
                case R.id.message:
                    MessageListActivity.start(getActivity());
                    break;
                case R.id.download:
                     DownloadManagerActivity.start(getActivity());
                     break;
                case R.id.feedback:
                    FeedbackActivity.start(getActivity());
                    break;
                case R.id.modify_password:
                    UserModifyPasswordActivity.start(getActivity());
                    break;
                case R.id.more:
                    MoreSettingActivity.start(getActivity());
                    break;
                case R.id.address:
                    // Address uses the same gate but a tip text of its own,
                    // personal_cannt_address.
                    if (TextUtils.isEmpty(AppContext.getDeviceIdentifier())){
                        new TipDialog(getActivity(),getString(R.string.text_nodevice_title),getString(R.string.personal_cannt_address),true).show();
                    }else {
                        AddressActivity.start(getActivity());
                    }
                    break;
                // Logged-in taps on login_text or avatar land here and do nothing.
                default:
                    break;
            }
        }
    }

    private void requestAccountData() {

        // This fragment is the callback; onResult below toggles the fill-address hint.
        addRequest(AddressList.create(getActivity(), AccountManager
                .getInstance().getUid(getActivity())).send(this));

        // This response only drives the unread dot through MessageCountCallback.
        addRequest(MessageList.create(getActivity(), AccountManager
                .getInstance().getUid(getActivity()), 1, 100).send(new MessageCountCallback(this)));

        // This expects a stored token. It is called only from onResume's logged-in branch, which
        // reads the same token.
        AccountToken accountToken = AccountManager.getInstance().getAccountToken(getActivity());
        AutoLoginRequest login = AutoLoginRequest.create(getActivity(),
                accountToken.getUid(), accountToken.getLoginToken());
        // AccountInfoCallback writes the returned balances over the cached ones that onResume
        // showed.
        addRequest(login.send(new AccountInfoCallback(this)));
    }

    @Override
    public void onResult(int code, BaseRequest.Response<AddressListResponse> response) {
        // The null check skips the update while addressView has not been assigned.
        if (addressView != null) {
            if (BaseRequest.getErrorMessage(getActivity(), code, response, R.string.load_failed) == null) {
                // An empty list shows the hint, and one or more addresses hide it.
                if (response.body.addresses.size() == 0) {
                    addressView.setVisibility(View.VISIBLE);
                } else {
                    addressView.setVisibility(View.GONE);
                }
            } else {
                // A failed load shows the hint, the same as an empty list.
                addressView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so returning from login or from any other screen refreshes
        // the views and sends new requests.
        if (AccountManager.getInstance().isLoggedIn(getActivity())) {
            loginTextView.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.VISIBLE);
            // The default avatar is set first so it shows even when there is no token to load
            // from.
            avatarView.setImageResource(R.drawable.default_avatar);
            phoneNumberView.setText(getString(R.string.personal_phone,
                    AccountManager.getInstance().getPhone(getActivity())));
            // Concatenating with an empty string turns the uid into text for the format argument.
            uidView.setText(getString(R.string.personal_uid, "" + AccountManager.getInstance().getUid(getActivity())));

            AccountToken accountToken = AccountManager.getInstance().getAccountToken(getActivity());
            if (accountToken != null){
                // The default avatar serves as both the placeholder and the error image.
                avatarView.loadImage(accountToken.getAvator(),
                        R.drawable.default_avatar,
                        R.drawable.default_avatar, null);
                // The cached figures show at once, until AccountInfoCallback replaces them.
                remainView.setText(getString(R.string.personal_remain, "" + accountToken.getMoney()));
                todayView.setText(getString(R.string.personal_today, "" + accountToken.getTodayMoney()));
                totalView.setText(getString(R.string.personal_total, "" + accountToken.getMoneyTotal()));
            }

            requestAccountData();

        } else {
            avatarView.setImageResource(R.drawable.default_unlogin_avatar);
            loginTextView.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.GONE);

            // Question marks stand in for the three figures while logged out.
            remainView.setText(getString(R.string.personal_remain, "?"));
            todayView.setText(getString(R.string.personal_today, "?"));
            totalView.setText(getString(R.string.personal_total, "?"));
        }
    }

}
