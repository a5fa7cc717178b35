/*
 * Builds a screen from a title bar and a content area inside one frame layout. onCreate sets that
 * layout, calls the initData() hook, fills the title bar, then inflates the subclass layout from
 * getContentLayoutId() into the content area and ends with onContentReady(). The title bar starts
 * with the back button shown and the action button hidden. The back button finishes the activity
 * through exit(), and the action button goes to onActionClick(). The action button shows either a
 * text label or an icon, never both.
 */
package com.baidu.tryplaybox.abs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.tryplaybox.R;

public abstract class AbsTitleFragmentActivity extends AbsFragmentActivity {

    /**
     * The title views stay null until initTitleBar() runs, so the setters below do nothing when
     * called from initData(); change the title bar in onContentReady() or later.
     */
    protected View backButton;
    protected View actionButton;
    protected TextView actionText;
    protected ImageView actionIcon;
    private View titleLayout;

    /**
     * 在初始化标题栏和内容页之前调用，子类按需重写
     */
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The frame layout must be set before initData() and before any findViewById()
        // call, or the title views are not found.
        setContentView(R.layout.activity_back_title_layout);
        initData();

        initTitleBar();
        initContentView();
    }

    private void initTitleBar() {
        titleLayout = findViewById(R.id.title_layout);
        TextView titleText = findViewById(R.id.head_title);
        // The return value of getTitleText() becomes the title text.
        titleText.setText(getTitleText());

        backButton = findViewById(R.id.head_back_btn);
        actionButton = findViewById(R.id.head_action_btn);
        actionText = findViewById(R.id.head_text_action);
        actionIcon = findViewById(R.id.head_ico_action);

        // Sets the default state: back shown, action hidden. Both action calls hide the same
        // button, so their empty text and null drawable are never applied, because only the
        // visible branch uses them.
        setBackVisible(true);
        setActionText(false, "");
        setActionIcon(false, (Drawable) null);
    }

    /**
     * INVISIBLE keeps the button's space in the bar, and its listener is removed with it. Every
     * setter checks for null, so a layout without that view is tolerated.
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
     * With visible false only the action button itself is hidden; its text and icon views are left
     * as they were.
     */
    protected void setActionText(boolean visible, String txt) {
        if (actionButton != null) {
            if (visible) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setOnClickListener(this);
                if (actionText != null) {
                    actionText.setVisibility(View.VISIBLE);
                    actionText.setText(txt);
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

    protected void setActionIcon(boolean visible, Drawable drawable) {
        if (actionButton != null) {
            if (visible) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setOnClickListener(this);
                if (actionText != null) {
                    actionText.setVisibility(View.INVISIBLE);
                }
                if (actionIcon != null) {
                    actionIcon.setVisibility(View.VISIBLE);
                    actionIcon.setImageDrawable(drawable);
                }
            } else {
                actionButton.setVisibility(View.INVISIBLE);
                actionButton.setOnClickListener(null);
            }
        }
    }

    protected void onActionClick(View v) {

    }

    protected void exit() {
        finish();
    }

    private void initContentView() {
        ViewGroup contentLayoutVG = findViewById(R.id.content_layout);

        // With a null parent the inflated root's own layout params are dropped, so MATCH_PARENT
        // params are supplied explicitly when it is added.
        View contentView = LayoutInflater.from(this).inflate(getContentLayoutId(), null);

        contentLayoutVG.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        onContentReady(contentView);
    }

    protected abstract void onContentReady(View contentView);

    /**
     * 内容页视图的布局ID
     */
    protected abstract int getContentLayoutId();

    @Override
    public void onClick(View v) {
        // The inherited onClick runs first, then the back and action buttons are dispatched by
        // view id; other ids fall through.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.head_back_btn:
                exit();
                break;
            case R.id.head_action_btn:
                onActionClick(v);
                break;

            default:
                break;
        }
    }

    /**
     * 标题栏
     */
    protected abstract String getTitleText();

}
