/*
 * Turns a click on one of the home header's entries into a screen launch once login is confirmed.
 * A new instance is built per click and handed to LoginGuard, which calls back one of the three
 * methods. The instance holds the header view, which supplies the context, and the clicked view,
 * whose id chooses the target.
 */
package com.baidu.tryplaybox.home.view;

import android.view.View;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.award.AwardIndexActivity;
import com.baidu.tryplaybox.invite.InviteActivity;
import com.baidu.tryplaybox.signin.SignInActivity;

class HomeHeadClickListener implements LoginGuard.LoginCallback {

    final HomeHeadView headView;
    final View clickedView;

    HomeHeadClickListener(HomeHeadView headView, View clickedView) {
        this.headView = headView;
        this.clickedView = clickedView;
    }

    @Override
    public void onAlreadyLoggedIn() {
        onLoginSuccess();
    }

    @Override
    public void onLoginSuccess() {
        // The clicked view's id picks the activity: sign-in, invite or award index. Any other id
        // opens nothing.
        switch (clickedView.getId()) {
            case R.id.home_sign_layout: {
                SignInActivity.start(headView.getContext());
                break;
            }
            case R.id.home_invite_layout: {
                InviteActivity.start(headView.getContext());
                break;
            }
            case R.id.home_growup_layout: {
                AwardIndexActivity.start(headView.getContext());
                break;
            }
        }
    }

    /**
     * Cancelling login launches nothing, so the user stays on the home screen.
     */
    @Override
    public void onLoginCancelled() {

    }

}
