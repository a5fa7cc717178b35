/*
 * Reacts to a reward-claim reply for an AwardItemHolder: closes its loading dialog, and on success
 * marks the row claimed, shows a toast and calls the holder's onClaimSuccess hook.
 */
package com.baidu.tryplaybox.award.holder;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.award.response.UserAward;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.util.ToastUtils;

class AwardClaimCallback implements BaseRequest.ResponseCallback<UserAward> {
    final AwardItemHolder holder;

    AwardClaimCallback(AwardItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(int errorType, BaseRequest.Response<UserAward> response) {
        holder.loadingDialog.dismiss();
        if(!BaseRequest.showErrorToast(holder.context, errorType, response, R.string.error_net)) {
            // Status 1 makes the next bindView show the gray button with no click listener.
            holder.item.status = 1;
            ToastUtils.showToast(holder.context, R.string.award_getmoney_success);
            holder.onClaimSuccess(response.body);
        }
    }
}
