/*
 * Receives the invite-info response for InviteActivity. Server code 600 is treated as a demand to
 * log in and is handed to LoginGuard with a retry callback. Any other response goes to
 * BaseRequest.handleError; only when that returns false is the body shown and the loading view
 * replaced by content.
 */
package com.baidu.tryplaybox.invite;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.invite.model.InviteInfo;
import com.baidu.tryplaybox.net.BaseRequest;

class InviteLoadCallback implements BaseRequest.ResponseCallback<InviteInfo> {

    final InviteActivity activity;

    InviteLoadCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorType, BaseRequest.Response<InviteInfo> response) {
        if (response.code == 600) {
            LoginGuard.requireLogin(activity, new InviteLoginRetryCallback(this));
        } else {
            if (!BaseRequest.handleError(activity.loadingView,
                    errorType, response, R.string.error_net)) {
                activity.showInviteInfo(response.body);
                activity.showContent();
            }
        }
    }

}
