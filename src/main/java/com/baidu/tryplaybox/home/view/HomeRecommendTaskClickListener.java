/*
 * Click handler for the recommended-task view that opens MainActivity with the view's context and
 * the fixed value 11; it needs no login and ignores which view was clicked.
 */
package com.baidu.tryplaybox.home.view;

import android.view.View;

import com.baidu.tryplaybox.MainActivity;

class HomeRecommendTaskClickListener implements View.OnClickListener {

    final HomeRecommendTaskView recommendTaskView;

    HomeRecommendTaskClickListener(HomeRecommendTaskView view) {
        this.recommendTaskView = view;
    }

    @Override
    public void onClick(View view) {
        MainActivity.open(recommendTaskView.getContext(), 11);
    }

}
