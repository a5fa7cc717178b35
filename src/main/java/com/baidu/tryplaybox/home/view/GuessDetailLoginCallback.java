package com.baidu.tryplaybox.home.view;

import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.guess.GuessTaskDetailActivity;
import com.baidu.tryplaybox.home.model.SubjectItem;

/**
 * Opens the detail screen for item.taskId after a fresh or existing login. The context comes from
 * the guess view through guessView. Cancelling leaves the user on the home tab.
 */
class GuessDetailLoginCallback implements LoginGuard.LoginCallback {

    final HomeGuessView.GuessClickListener clickListener;
    final SubjectItem item;

    GuessDetailLoginCallback(HomeGuessView.GuessClickListener listener, SubjectItem item) {
        clickListener = listener;
        this.item = item;
    }

    @Override
    public void onAlreadyLoggedIn() {
        onLoginSuccess();
    }

    @Override
    public void onLoginSuccess() {
        GuessTaskDetailActivity.start(clickListener.guessView.getContext(), item.taskId);
    }

    @Override
    public void onLoginCancelled() {

    }
}
