/*
 * Refreshes the personal screen's balance figures from an auto-login response. When
 * getErrorMessage returns null, the body's money, todayMoney and moneyTotal go into the fragment's
 * remain, today and total views.
 */
package com.baidu.tryplaybox.personal;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.response.LoginResponse;
import com.baidu.tryplaybox.net.BaseRequest;

class AccountInfoCallback implements BaseRequest.ResponseCallback<LoginResponse> {
    
    
    final PersonalFragment fragment;
    
    AccountInfoCallback(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, BaseRequest.Response<LoginResponse> response) {
        // A non-null message means failure, and the views keep the cached figures that onResume
        // set.
        if (BaseRequest.getErrorMessage(fragment.getActivity(), code, response, R.string.load_failed) == null) {
            fragment.remainView.setText(fragment.getString(R.string.personal_remain, "" + response.body.money));
            fragment.todayView.setText(fragment.getString(R.string.personal_today, "" + response.body.todayMoney));
            fragment.totalView.setText(fragment.getString(R.string.personal_total, "" + response.body.moneyTotal));
        }
    }
}
