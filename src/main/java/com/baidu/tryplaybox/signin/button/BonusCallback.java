/*
 * Handles the bonus-claim response. On success it turns the holder's button into the gray,
 * unclickable "signed" state. It then copies the returned money, today's money and total into the
 * cached account token and saves the token back through AccountManager.
 */
package com.baidu.tryplaybox.signin.button;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.signin.model.MoneyInfo;

class BonusCallback implements BaseRequest.ResponseCallback<MoneyInfo> {
    final SignButtonHolder holder;

    BonusCallback(SignButtonHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(int errorType, BaseRequest.Response<MoneyInfo> response) {
        if (BaseRequest.showErrorToast(holder.context, errorType, response, R.string.error_net)) {
            return;
        }
        // An empty body also ends handling here, which leaves the red bonus button clickable for
        // another try.
        if (response.body == null) {
            return;
        }

        holder.signButton.setBackgroundResource(R.drawable.selector_gray_btn);
        holder.signButton.setText(R.string.text_signin_signined);
        // Removing the listener stops a second claim from being sent through this button.
        holder.signButton.setOnClickListener(null);

        // Errors while updating the token are only printed, and the button has already changed, so
        // the claim still shows as done.
        try {
            AccountToken accountToken = AccountManager.getInstance().getAccountToken(holder.context);
            if (accountToken != null) {
                accountToken.setMoney(response.body.money);
                accountToken.setTodayMoney(response.body.todayMoney);
                accountToken.setMoneyTotal(response.body.moneyTotal);
                AccountManager.getInstance().setAccountToken(accountToken);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
