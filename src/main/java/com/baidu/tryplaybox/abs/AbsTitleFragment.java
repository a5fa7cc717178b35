/*
 * Fragment base that puts a title bar above subclass content. Its onCreateView replaces the base
 * one. It inflates fragment_back_title_layout, wires the title bar and adds the getLayoutId layout
 * into content_layout. Only then does it call initViews, with the outer root view. Back and action
 * buttons route through onClick to onBackClick and onActionClick; the back button starts shown and
 * the action button hidden.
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

/**
 * 包含通用标题的Fragment<br>
 */
public abstract class AbsTitleFragment extends AbsFragment {

    protected View backButton;
    protected View actionButton;
    protected View titleLayout;
    protected TextView titleView;
    protected TextView actionText;
    protected ImageView actionIcon;

    /**
     * Read once, when the view is built.
     */
    protected abstract String getTitleText();

    @Override
    protected abstract void initViews(View rootView);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The activity's inflater is used instead of the argument, as in the base class.
        View rootView = createContentView(getActivity().getLayoutInflater(), container, savedInstanceState);
        // The title bar is wired before initViews, so subclasses can change it there.
        initTitleBar(rootView);
        addContentView(rootView, getActivity().getLayoutInflater(),
                container);
        initViews(rootView);
        return rootView;
    }

    @Override
    protected View createContentView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
        return inflater
                .inflate(R.layout.fragment_back_title_layout,
                        container, false);
    }

    /**
     * Unlike the activity version, no listener is set on the title view. The head_title case in
     * onClick fires only if a subclass registers this fragment on it.
     */
    private void initTitleBar(View view) {
        titleLayout = view.findViewById(R.id.title_layout);
        titleView = view.findViewById(R.id.head_title);
        titleView.setText(getTitleText());
        backButton = view.findViewById(R.id.head_back_btn);
        actionButton = view.findViewById(R.id.head_action_btn);
        actionText = view.findViewById(R.id.head_text_action);
        actionIcon = view.findViewById(R.id.head_ico_action);
        setBackVisible(true);
        setActionText(false, "");
        setActionIcon(false, null);
    }

    protected void onTitleClick(View v) {

    }

    /**
     * INVISIBLE keeps the button's space; the click listener is cleared along with it.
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
     * Showing text hides the icon. Hiding only hides the button and leaves both child views as
     * they were.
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
     * Showing the icon hides the text, and a null drawable clears the image.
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
     * An id of zero or below still shows the button and hides the text, but leaves the icon view
     * unchanged.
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

    /**
     * Receives the tapped action button.
     */
    protected void onActionClick(View v) {

    }

    /**
     * Closes the host activity, not just this fragment.
     */
    protected void onBackClick() {
        getActivity().finish();
    }

    private void addContentView(View rootView, LayoutInflater inflater,
                                ViewGroup container) {
        ViewGroup contentViewGroup = (ViewGroup) rootView
                .findViewById(R.id.content_layout);
        // The container only resolves layout parameters, since attachToRoot is false. The
        // match-parent parameters passed to addView then replace them.
        contentViewGroup.addView(inflater
                .inflate(getLayoutId(), container, false),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract int getLayoutId();

    @Override
    public void onClick(View v) {
        // Calls the base class's empty handler first; ids other than the three title bar ids do
        // nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.head_title:
                onTitleClick(v);
                break;
            case R.id.head_back_btn:
                onBackClick();
                break;
            case R.id.head_action_btn:
                onActionClick(v);
                break;

            default:
                break;
        }
    }

}
