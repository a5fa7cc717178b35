/*
 * Shows up to six recommended tasks plus a more button on the home row. setInitData spreads the
 * first six list entries over the slots. bindTask hides any slot whose task lacks a name, package
 * or file address; otherwise it fills the icon, size, downloads, reward and title and stores the
 * task as the slot's tag. The size and download lines are coloured with two spans, and each slot
 * tap goes through the login guard to HomeRecommendTaskItemListener with the tapped view.
 */
package com.baidu.tryplaybox.home.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.task.data.TaskSummary;
import com.baidu.tryplaybox.util.FormatUtil;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;

import java.util.List;

public class HomeRecommendTaskView extends LinearLayout {

    private View moreButton;
    private View item1;
    private View item2;
    private View item3;
    private View item4;
    private View item5;
    private View item6;

    /**
     * Initialised before the constructor body runs initViews, so the more button gets a non-null
     * listener.
     */
    private OnClickListener moreClickListener = new HomeRecommendTaskClickListener(this);
    private TaskClickListener itemClickListener = new TaskClickListener();

    public HomeRecommendTaskView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_home_recommend_layout,
                this, true);
        initViews();
    }

    public HomeRecommendTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_recommend_layout,
                this, true);
        initViews();
    }

    protected void initViews() {
        moreButton = findViewById(R.id.item_more);
        moreButton.setOnClickListener(moreClickListener);
        item1 = findViewById(R.id.recommend_item_1);
        item2 = findViewById(R.id.recommend_item_2);
        item3 = findViewById(R.id.recommend_item_3);
        item4 = findViewById(R.id.recommend_item_4);
        item5 = findViewById(R.id.recommend_item_5);
        item6 = findViewById(R.id.recommend_item_6);
    }

    public void setInitData(List<TaskSummary> items) {
        TaskSummary task1 = null;
        TaskSummary task2 = null;
        TaskSummary task3 = null;
        TaskSummary task4 = null;
        TaskSummary task5 = null;
        TaskSummary task6 = null;

        // The gets stop at the first missing index, so with four tasks the fifth and sixth stay
        // null; a null list leaves all six null.
        try {
            task1 = items.get(0);
            task2 = items.get(1);
            task3 = items.get(2);
            task4 = items.get(3);
            task5 = items.get(4);
            task6 = items.get(5);
        } catch (Exception e) {
            // fewer than six tasks: the missing ones stay null
        }

        bindTask(item1, task1);
        bindTask(item2, task2);
        bindTask(item3, task3);
        bindTask(item4, task4);
        bindTask(item5, task5);
        bindTask(item6, task6);
    }

    private void bindTask(View view, TaskSummary task) {
        // GONE, unlike the guess view's INVISIBLE, removes the slot from the layout, so hidden
        // tasks take no space.
        if (task == null || StringUtils.isEmpty(task.appName)
                || StringUtils.isEmpty(task.appPackage) || StringUtils.isEmpty(task.appFileUrl))
            view.setVisibility(GONE);
        else {
            view.setVisibility(VISIBLE);
            SmartImageView imageView = view.findViewById(R.id.recommend_icon);
            TextView down = view.findViewById(R.id.recommend_down);
            TextView size = view.findViewById(R.id.recommend_size);
            TextView title = view.findViewById(R.id.task_title);
            TextView drillText = view.findViewById(R.id.recommend_drill);
            // The icon is set only for a non-empty address; otherwise the image view keeps what it
            // had.
            if (!StringUtils.isEmpty(task.appIcon))
                imageView.setImageUrl(StringUtils.nullToEmpty(task.appIcon));
            size.setText(formatSize(task.appSize));
            down.setText(formatDownloads(task.downNum));
            // The reward fills the placeholder in home_recommend_drill, so money 50 appears as
            // "50" in that text.
            drillText.setText(String.format(getContext().getString(R.string.home_recommend_drill),
                    String.valueOf(task.money)));
            title.setText(task.appName + "");
            // The tag carries the task to the item listener through the clicked view.
            view.setTag(task);
            view.setOnClickListener(itemClickListener);
        }

    }

    /**
     * Builds the size line: the formatted size goes into the home_recommend_size text, and the
     * whole line gets the base colour. A lighter colour is then laid over the characters from
     * index 3 up to, but not including, the last one.
     */
    private SpannableString formatSize(long input) {
        String sizeText = FormatUtil.formatFileSize(input);
        String displayText = getContext().getString(R.string.home_recommend_size, sizeText);
        SpannableString spannableString = new SpannableString(displayText);
        int textColor = getContext().getResources().getColor(R.color.home_recommend_text_color);
        spannableString.setSpan(new ForegroundColorSpan(textColor), 0,
                displayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Example: for a 10-character line the light span covers indices 3 to 8, and the base span
        // stays underneath at both ends.
        if (!StringUtils.isEmpty(sizeText)) {
            textColor = getContext().getResources().getColor(R.color.home_recommend_light_text_color);
            spannableString.setSpan(new ForegroundColorSpan(textColor), 3,
                    displayText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Uses the same two-colour scheme as formatSize for the download count: the count is
     * formatted, wrapped in the game_people text, then placed in the home_recommend_down text.
     */
    private SpannableString formatDownloads(long input) {
        String downloadText = getContext().getString(R.string.game_people,
                FormatUtil.formatCount(getContext(), input));
        String displayText = getContext().getString(R.string.home_recommend_down, downloadText);
        SpannableString spannableString = new SpannableString(displayText);
        int textColor = getContext().getResources().getColor(R.color.home_recommend_text_color);
        spannableString.setSpan(new ForegroundColorSpan(textColor), 0,
                displayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!StringUtils.isEmpty(downloadText)) {
            textColor = getContext().getResources().getColor(R.color.home_recommend_light_text_color);
            spannableString.setSpan(new ForegroundColorSpan(textColor), 3,
                    displayText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public class TaskClickListener implements OnClickListener {

        /**
         * Lets HomeRecommendTaskItemListener reach this view's context.
         */
        final HomeRecommendTaskView taskView = HomeRecommendTaskView.this;

        @Override
        public void onClick(View view) {
            // The clicked slot view, with its task tag, goes to HomeRecommendTaskItemListener
            // through the login guard.
            LoginGuard.requireLogin(HomeRecommendTaskView.this.getContext(),
                    new HomeRecommendTaskItemListener(this, view));
        }

    }

}
