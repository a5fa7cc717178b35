/*
 * Shows a list of image urls as pages through BannerPagerAdapter and keeps a row of indicator dots
 * in step with the selected page. Auto-turning is a TurningRunnable posted on this view that
 * reschedules itself: startTurning posts it, turnNext moves one page on and posts it again, and
 * touches and window attach or detach remove it or post it again. setPages and setPageIndicator
 * each rebuild the dots, so either can be called first.
 */
package com.baidu.tryplaybox.view.convenientbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.view.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of image pages over a ViewPager, with one indicator dot per page and optional
 * auto-turning. With canLoop (the default) the pages go round in both directions. Turning pauses
 * while the banner is touched or off the window.
 */
public class ConvenientBanner extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private LinearLayout pointLayout;
    private BannerPagerAdapter adapter;
    private List<String> imageUrls = new ArrayList<String>();
    /** {unselected, selected} drawable ids of the dots; no dots until set. */
    private int[] indicatorIds;
    private boolean canLoop;
    /**
     * Set only by startTurning; it lets the end of a touch and a reattach resume turning.
     */
    private boolean turning = false;
    private long turningTime;
    private Runnable turningTask = new TurningRunnable(this);
    OnItemClickListener onItemClickListener;

    public ConvenientBanner(Context context) {
        super(context);
        initViews(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ConvenientBanner);
        canLoop = ta.getBoolean(R.styleable.ConvenientBanner_canLoop, true);
        ta.recycle();
        LayoutInflater.from(context).inflate(R.layout.include_view_pager, this, true);
        viewPager = findViewById(R.id.cbLoopViewPager);
        pointLayout = findViewById(R.id.loPageTurningPoint);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Shows one page per image url, starting at the first.
     */
    public ConvenientBanner setPages(List<String> urls) {
        imageUrls = urls;
        // Looping is used only for more than one url, so a single image cannot be swiped into
        // copies of itself.
        adapter = new BannerPagerAdapter(this, urls, canLoop && urls.size() > 1);
        viewPager.setAdapter(adapter);
        // false jumps to the start page without a scroll animation.
        viewPager.setCurrentItem(adapter.getStartPosition(), false);
        updateIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        updateIndicator();
        return this;
    }

    /**
     * Turns to the next page every interval milliseconds.
     */
    public ConvenientBanner startTurning(long interval) {
        turningTime = interval;
        turning = true;
        // Removing first keeps a repeated startTurning call from queuing a second task.
        removeCallbacks(turningTask);
        postDelayed(turningTask, interval);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    /**
     * One turn, then the next is scheduled.
     */
    void turnNext() {
        if (!turning) {
            return;
        }
        if (adapter != null && imageUrls.size() > 1) {
            int next = viewPager.getCurrentItem() + 1;
            // At the adapter's last page the pager jumps back, with no animation, to the start
            // page: with 3 looping urls, the page after 1499 would be 1500, so it resets to 750.
            if (next >= adapter.getCount()) {
                viewPager.setCurrentItem(adapter.getStartPosition(), false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
        }
        // Rescheduled even when there is nothing to turn, so turning carries on once pages are
        // set.
        postDelayed(turningTask, turningTime);
    }

    private void updateIndicator() {
        pointLayout.removeAllViews();
        if (indicatorIds == null || imageUrls.size() < 2) {
            return;
        }
        // 4 dp side margins, truncated to whole pixels.
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            pointLayout.addView(point, lp);
        }
        // Marks the dot for the page already showing, since no page change will happen to do it.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        if (imageUrls.isEmpty()) {
            return;
        }
        // With 3 urls, page 751 gives dot 1 indicatorIds[1] and the other dots indicatorIds[0].
        int real = position % imageUrls.size();
        // The loop runs over the dot views, so with no dots neither indicatorIds entry is read.
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            ((ImageView) pointLayout.getChildAt(i)).setImageResource(i == real ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A touch down cancels the pending turn so the page does not move under the finger.
            removeCallbacks(turningTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && turning) {
            removeCallbacks(turningTask);
            // On release the full interval starts again instead of the old countdown continuing.
            postDelayed(turningTask, turningTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The task is posted again here because onDetachedFromWindow removed it.
        if (turning) {
            removeCallbacks(turningTask);
            postDelayed(turningTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turningTask);
        super.onDetachedFromWindow();
    }
}
