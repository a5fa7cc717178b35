/*
 * Handles the guess view's more button: the tap goes through the login guard, and
 * GuessListLoginCallback reads guessView from this listener to open the list.
 */
package com.baidu.tryplaybox.home.view;

import android.view.View;

import com.baidu.tryplaybox.account.utils.LoginGuard;

class MoreClickListener implements View.OnClickListener {

    final HomeGuessView guessView;

    MoreClickListener(HomeGuessView view) {
        guessView = view;
    }

    @Override
    public void onClick(View view) {
        LoginGuard.requireLogin(guessView.getContext(), new GuessListLoginCallback(this));
    }

}
