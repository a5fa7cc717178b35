/*
 * A reward row that, after a successful claim, sends the invite list's refresh broadcast instead
 * of the grow-up one.
 */
package com.baidu.tryplaybox.award.holder;

import com.baidu.tryplaybox.award.AwardInviteFragment;
import com.baidu.tryplaybox.award.response.UserAward;

public class InviteItemHolder extends AwardItemHolder {
    @Override
    protected void onClaimSuccess(UserAward award) {
        AwardInviteFragment.sendRefreshBroadcast(context);
    }
}
