/*
 * Activity base that places a title bar above subclass content, using activity_back_title_layout.
 * initView, called at the end of the base onCreate, sets that frame and finds the title bar views.
 * It then inflates getLayoutId into content_layout and passes it to initViews. Clicks on the
 * title, back and action buttons reach onClick, which routes them to onTitleClick, onBackClick and
 * onActionClick. The back button starts visible and the action button hidden.
 */
package com.baidu.tryplaybox.abs;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.tryplaybox.R;

/**
 * 包含通用标题的Activity，不带loading页面<br>
 */
public abstract class AbsTitleActivity extends AbsActivity {

    /**
     * Read once in initTitleBar; setTitle changes the text afterwards.
     */
    protected abstract String getTitleText();

    protected abstract int getLayoutId();

    protected abstract void initViews(View rootView);

    protected View backButton;
    protected View actionButton;
    protected TextView titleView;
    protected TextView actionText;
    protected ImageView actionIcon;

    private View titleLayout;

    /**
     * Final, which keeps the order fixed: frame layout, then initData, then the title bar, then
     * subclass content.
     */
    @Override
    protected final void initView() {
            setContentView(R.layout.activity_back_title_layout);
            initData();
            initTitleBar();
            initContentLayout();
    }

    /**
     * Empty hook that runs after the frame layout is set and before the title bar is read. Data
     * prepared here is therefore ready for getTitleText and initViews.
     */
    protected void initData() {

    }

    /**
     * The title view gets this activity as its click listener, so title taps reach onTitleClick.
     */
    private void initTitleBar() {
        titleView = findViewById(R.id.head_title);
        titleView.setText(getTitleText());
        setClickListenersOn(this, R.id.head_title);
        backButton = findViewById(R.id.head_back_btn);
        actionButton = findViewById(R.id.head_action_btn);
        actionText = findViewById(R.id.head_text_action);
        actionIcon = findViewById(R.id.head_ico_action);
        setBackVisible(true);
        setActionText(false, "");
        setActionIcon(false, null);
    }

    protected void onTitleClick(View v) {

    }

    /**
     * INVISIBLE keeps the button's space in the bar. The listener is removed with it, so a hidden
     * back button reports no clicks.
     */
    protected void setBackVisible(boolean visible) {
        if (backButton != null) {
            if (visible) {
                backButton.setVisibility(View.VISIBLE);
                backButton.setOnClickListener(this);
            } else {
                backButton.setVisibility(View.INVISIBLE);
                backButton.setOnClickListener(null);
            }
        }
    }

    /**
     * Showing text hides the icon. Hiding only hides the action button and leaves the text and
     * icon views as they were. Nothing happens if the layout has no head_action_btn.
     */
    protected void setActionText(boolean visible, String action) {
        if (actionButton != null) {
            if (visible) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setOnClickListener(this);
                if (actionText != null) {
                    actionText.setVisibility(View.VISIBLE);
                    actionText.setText(action);
                }
                if (actionIcon != null) {
                    actionIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                actionButton.setVisibility(View.INVISIBLE);
                actionButton.setOnClickListener(null);
            }
        }
    }

    /**
     * The small size is set in pixels, since getDimension returns pixels. With small false the
     * text keeps its current size.
     */
    protected void setActionTextWithSize(boolean visible, String action, boolean small) {
        setActionText(visible, action);
        if (small) {
            actionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.item_small_size));
        }
    }

    /**
     * Mirror of setActionText: showing the icon hides the text, and a null drawable clears the
     * image.
     */
    protected void setActionIcon(boolean visible, Drawable icon) {
        if (actionButton != null) {
            if (visible) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setOnClickListener(this);
                if (actionText != null) {
                    actionText.setVisibility(View.INVISIBLE);
                }
                if (actionIcon != null) {
                    actionIcon.setVisibility(View.VISIBLE);
                    actionIcon.setImageDrawable(icon);
                }
            } else {
                actionButton.setVisibility(View.INVISIBLE);
                actionButton.setOnClickListener(null);
            }
        }
    }

    /**
     * An icon id of zero or below still shows the button and hides the text, but leaves the icon
     * view as it was.
     */
    protected void setActionIconRes(boolean visible, int icon) {
        if (actionButton != null) {
            if (visible) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setOnClickListener(this);
                if (actionText != null) {
                    actionText.setVisibility(View.INVISIBLE);
                }
                if (actionIcon != null && icon > 0) {
                    actionIcon.setVisibility(View.VISIBLE);
                    actionIcon.setImageResource(icon);
                }
            } else {
                actionButton.setVisibility(View.INVISIBLE);
                actionButton.setOnClickListener(null);
            }
        }
    }

    protected void onActionClick() {

    }

    /**
     * Drops the view, so subclasses implement onActionClick without arguments.
     */
    private void onActionButtonClick(View view) {
        onActionClick();
    }

    /**
     * Default back action closes this activity.
     */
    protected void onBackClick() {
        finish();
    }

    /**
     * The subclass layout is inflated with no parent and then added with match-parent width and
     * height, which replace any size declared on its root.
     */
    private void initContentLayout() {
        titleLayout = findViewById(R.id.title_layout);
        ViewGroup contentViewGroup = findViewById(R.id.content_layout);
        View content = LayoutInflater.from(this).inflate(getLayoutId(), null);
        contentViewGroup.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initViews(content);
    }


    @Override
    public void onClick(View v) {
        // Subclasses that override onClick keep the title bar routing only if they call
        // super.onClick. Ids other than the three title bar ids fall through.
        super.onClick(v);
        switch (v.getId()) {
        case R.id.head_title:
            onTitleClick(v);
            break;
        case R.id.head_back_btn:
            onBackClick();
            break;
        case R.id.head_action_btn:
            onActionButtonClick(v);
            break;
        default:
            break;
        }
    }

    @Override
    public void setTitle(int titleId) {

        if (titleView != null) {
            titleView.setText(titleId);
        }
    }

}
