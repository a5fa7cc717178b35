/*
 * Turns off ViewPager's own touch handling, so the pager never reacts to gestures itself.
 */
package com.baidu.tryplaybox.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager of the main screen. Pages change only through setCurrentItem (the tab bar), never by a
 * swipe: nothing follows page changes back to the tab bar, and the pages hold pagers of their own.
 */
public class ScrollViewPager extends ViewPager {

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means the pager never takes touches from its child pages, so their own
        // scrolling views get every gesture.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Events that reach the pager directly are refused as well, so a drag can never start a
        // page change.
        return false;
    }
}
