/*
 * Handles the server reply to a QQ exchange sent by QqExchangeClickListener, reaching the fragment
 * through that listener. It always hides loading and restores the exchange button, then toasts
 * either the error or success, shows the returned balance on success, and asks the fragment to
 * reload its data.
 */
package com.baidu.tryplaybox.exchange;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.exchange.data.ECardInfo;
import com.baidu.tryplaybox.exchange.util.ResidueTextHelper;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.ToastUtils;

class QqExchangeCallback implements BaseRequest.ResponseCallback<ECardInfo> {
    final QqExchangeClickListener clickListener;

    QqExchangeCallback(QqExchangeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(int status, BaseRequest.Response<ECardInfo> response) {
        clickListener.fragment.hideLoading();
        // Puts the fragment back as the button's click handler, undoing the null set before
        // sending, so another exchange can start.
        clickListener.fragment.exchangeButton.setOnClickListener(clickListener.fragment);
        if (BaseRequest.showErrorToast(clickListener.fragment.getActivity(), status, response,
                R.string.error_net)) {
            // error occurs
            clickListener.fragment.loadData();
        } else {
            ToastUtils.showToast(clickListener.fragment.getActivity(), R.string.exchange_qq_success);
            try {
                // Any exception from here on is caught and printed, and the reload below then does
                // not run.
                int number = response.body.money;
                clickListener.fragment.residueView.setText(ResidueTextHelper.residueText(
                        clickListener.fragment.getActivity(), number));
                // refresh the information
                clickListener.fragment.loadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
