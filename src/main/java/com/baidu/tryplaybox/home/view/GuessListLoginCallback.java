/*
 * Opens the guess task list after login, treating an existing login like a fresh one; on cancel
 * nothing opens. The context is the guess view's, reached through the click listener.
 */
package com.baidu.tryplaybox.home.view;

import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.guess.GuessTaskListActivity;

class GuessListLoginCallback implements LoginGuard.LoginCallback {

    final MoreClickListener clickListener;

    GuessListLoginCallback(MoreClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onAlreadyLoggedIn() {
        onLoginSuccess();
    }

    @Override
    public void onLoginSuccess() {
        GuessTaskListActivity.start(clickListener.guessView.getContext());
    }

    @Override
    public void onLoginCancelled() {

    }
}
