/*
 * Shows up to two guess subjects plus a more button on the home row. setInitData takes the first
 * two list entries, and bindItem fills or hides each slot and stores the subject as the slot's
 * tag. Taps go through the login guard: a slot tap opens that subject's detail screen, and the
 * more button opens the full list.
 */
package com.baidu.tryplaybox.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.home.model.SubjectItem;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;
import com.baidu.tryplaybox.util.StringUtils;

import java.util.List;

public class HomeGuessView extends LinearLayout {

    private View moreButton;
    private View item1;
    private View item2;

    /**
     * Field initialisers run after the superclass constructor but before the constructor body, so
     * both listeners exist when initViews attaches them.
     */
    private OnClickListener moreClickListener = new MoreClickListener(this);
    private GuessClickListener itemClickListener = new GuessClickListener();

    public HomeGuessView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_home_guess_layout, this, true);
        initViews();
    }

    public HomeGuessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_guess_layout, this, true);
        initViews();
    }

    private void initViews() {
        moreButton = findViewById(R.id.item_more);
        moreButton.setOnClickListener(moreClickListener);
        item1 = findViewById(R.id.guess_item_1);
        item2 = findViewById(R.id.guess_item_2);
    }

    public void setInitData(List<SubjectItem> items) {
        SubjectItem item1Data = null;
        SubjectItem item2Data = null;

        // A null list also lands in the catch, through the first get, which leaves both slots
        // empty.
        try {
            item1Data = items.get(0);
            item2Data = items.get(1);
        } catch (Exception e) {
            // fewer than two items: the missing ones stay null
        }

        bindItem(item1, item1Data);
        bindItem(item2, item2Data);
    }

    private void bindItem(View view, SubjectItem item) {
        if (item == null) {
            // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
            view.setVisibility(INVISIBLE);
        } else {
            view.setVisibility(VISIBLE);
            SmartImageView imageView = view.findViewById(R.id.guess_icon);
            TextView title = view.findViewById(R.id.guess_title);
            TextView content = view.findViewById(R.id.guess_content);
            // The image is set only for a non-empty address; otherwise the icon keeps what it had.
            if (!StringUtils.isEmpty(item.iconUrl))
                imageView.setImageUrl(StringUtils.nullToEmpty(item.iconUrl));
            title.setText(StringUtils.nullToEmpty(item.name));
            // The download count fills the placeholder in the home_guess_complete text, so a count
            // of 120 appears as "120" in that string.
            content.setText(String.format(getContext().getString(R.string.home_guess_complete),
                    String.valueOf(item.downCount)));
            view.setTag(item);
            view.setOnClickListener(itemClickListener);
        }
    }

    public class GuessClickListener implements OnClickListener {

        final HomeGuessView guessView = HomeGuessView.this;

        @Override
        public void onClick(View view) {
            // Reads back the subject that bindItem stored as the tag; a view without one is
            // ignored.
            SubjectItem item = (SubjectItem) view.getTag();
            if (item != null) {
                LoginGuard.requireLogin(HomeGuessView.this.getContext(),
                        new GuessDetailLoginCallback(this, item));
            }
        }
    }

}
