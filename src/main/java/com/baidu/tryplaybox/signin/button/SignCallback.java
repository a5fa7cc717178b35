package com.baidu.tryplaybox.signin.button;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.signin.model.UserInfo;

class SignCallback implements BaseRequest.ResponseCallback<UserInfo> {
    final SignButtonHolder holder;

    SignCallback(SignButtonHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(int errorType, BaseRequest.Response<UserInfo> response) {
        if (BaseRequest.showErrorToast(holder.context, errorType, response, R.string.error_net)) {
            if (holder.callback != null) {
                holder.callback.onError();
            }
        } else {
            if (response.body == null) {
                return;
            }
            try {
                if (holder.callback != null) {
                    holder.callback.setSignCount(response.body.signNum);
                }
                holder.signStatus = response.body.signStatus;
                holder.bonusStatus = response.body.signBonus;

                if (holder.signStatus == 0) {
                    holder.signButton.setBackgroundResource(R.drawable.selector_blue_btn);
                    holder.signButton.setText(R.string.text_signin_dosignin);
                    holder.signButton.setOnClickListener(new RetrySignClickListener(SignCallback.this));
                } else {
                    if (holder.bonusStatus == 1) {
                        holder.signButton.setBackgroundResource(R.drawable.selector_red_btn);
                        holder.signButton.setText(R.string.text_signin_dobonus);
                        holder.signButton.setOnClickListener(new RetryBonusClickListener(SignCallback.this));
                    } else {
                        holder.signButton.setBackgroundResource(R.drawable.selector_gray_btn);
                        holder.signButton.setText(R.string.text_signin_signined);

                        holder.signButton.setOnClickListener(null);
                    }
                }

                AccountToken accountToken = AccountManager.getInstance().getAccountToken(holder.context);
                if (accountToken != null) {
                    accountToken.setMoney(response.body.loginToken);
                    accountToken.setTodayMoney(response.body.phone);
                    accountToken.setMoneyTotal(response.body.avatar);
                    AccountManager.getInstance().setAccountToken(accountToken);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
