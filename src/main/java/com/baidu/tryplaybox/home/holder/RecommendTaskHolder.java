/*
 * Fills the home list's one row: createView inflates the row and keeps its two child views, and
 * bindView, which relies on those fields and so must follow it, passes the tasks to one and the
 * subjects to the other.
 */
package com.baidu.tryplaybox.home.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.ItemViewHolder;
import com.baidu.tryplaybox.home.model.HomeData;
import com.baidu.tryplaybox.home.view.HomeGuessView;
import com.baidu.tryplaybox.home.view.HomeRecommendTaskView;

/**
 * Holder for the single recommend row: the recommended tasks and the guess subjects.
 */
public class RecommendTaskHolder implements View.OnClickListener, ItemViewHolder<HomeData> {

    protected Context context;
    private HomeRecommendTaskView taskView;
    private HomeGuessView guessView;
    private HomeData data;

    @Override
    public View createView(Context context) {
        this.context = context;
        // Inflated without a parent, so the width and height set on the layout's root are not
        // applied at inflation.
        View rootView = LayoutInflater.from(context).inflate(R.layout.list_home_recommend_item_layout, null);
        taskView = rootView.findViewById(R.id.home_recommendview);
        guessView = rootView.findViewById(R.id.home_guessview);
        return rootView;
    }

    @Override
    public void bindView(Context context, HomeData data, View rootView) {
        this.data = data;
        // Each child view hides its own slots for missing entries, so lists shorter than the slots
        // are fine here.
        taskView.setInitData(data.tasks);
        guessView.setInitData(data.subjects);
    }

    @Override
    public void setupView(Context context, View rootView) {
    }

    @Override
    public void onClick(View view) {

    }


}
