/*
 * A reward row that, after a successful claim, refreshes the task list instead of the grow-up
 * list.
 */
package com.baidu.tryplaybox.award.holder;

import com.baidu.tryplaybox.award.AwardTaskFragment;
import com.baidu.tryplaybox.award.response.UserAward;

public class TaskItemHolder extends AwardItemHolder {
    @Override
    protected void onClaimSuccess(UserAward award) {
        AwardTaskFragment.sendRefreshBroadcast(context);
    }
}
