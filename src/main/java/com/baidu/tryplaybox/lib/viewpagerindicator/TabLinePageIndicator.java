/*
 * Compound view that inflates a tab row and a line, then mirrors a ViewPager. setViewPager builds
 * TextView tabs from the adapter. Page changes and tab clicks both go through setCurrentItem and
 * selectTab. onPageScrolled moves the line by translation. selectedIndex is kept so onLayout can
 * place the line once its width is known.
 */
package com.baidu.tryplaybox.lib.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.tryplaybox.R;

/**
 * Tab strip over a ViewPager: one tab per page titled by the adapter's getPageTitle, the selected
 * one highlighted, and a line under it that follows the pager while it scrolls. Tapping a tab
 * selects its page.
 */
public class TabLinePageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    private LinearLayout tabLayout;
    private View lineView;
    private ViewPager viewPager;
    /**
     * The last index given to selectTab; onLayout reapplies the line offset from it.
     */
    private int selectedIndex;

    public TabLinePageIndicator(Context context) {
        super(context);
        initViews(context);
    }

    public TabLinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.indicator_tab_layout, this, true);
        tabLayout = findViewById(R.id.tab_title_layout);
        lineView = findViewById(R.id.lineIndicator);
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set first.
     */
    public void setViewPager(ViewPager pager) {
        // Detaches from the previous pager, so that pager no longer moves this strip.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        // Old tabs are removed, so repeated calls rebuild the row instead of adding to it.
        tabLayout.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter yields no tabs and a hidden line.
        int count = adapter == null ? 0 : adapter.getCount();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) inflater.inflate(R.layout.indicator_title_text, tabLayout, false);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(this);
            // Zero width with weight 1 gives every tab an equal share of the row.
            tabLayout.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // The line is one tab wide: its row is divided into as many parts as there are tabs.
        ((LinearLayout) lineView.getParent()).setWeightSum(Math.max(count, 1));
        // INVISIBLE rather than GONE keeps the line's space. With zero tabs, Math.max still keeps
        // the weight sum at 1.
        lineView.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
        // Marks the pager's current page. The line offset may be computed with width 0 here, and
        // onLayout corrects it.
        selectTab(pager.getCurrentItem());
    }

    /**
     * Selects the page and its tab.
     */
    public void setCurrentItem(int item) {
        if (viewPager != null) {
            // A real page change makes ViewPager call onPageSelected, which re-enters here with
            // the same index; that repeat call asks for the page already shown, so it ends there.
            viewPager.setCurrentItem(item);
        }
        selectTab(item);
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The offset is counted in tab widths. For example, at position 1 with offset 0.5 and a
        // 120 px line, the line sits 180 px from the left, halfway between tabs 1 and 2.
        lineView.setTranslationX((position + positionOffset) * lineView.getWidth());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        // indexOfChild matches the page index because tabs are added in page order.
        setCurrentItem(tabLayout.indexOfChild(v));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The line's width is known only now, so a tab selected earlier gets its line here.
        if (changed) {
            // Runs only on a size change; otherwise selectTab and onPageScrolled keep the offset
            // current.
            lineView.setTranslationX(selectedIndex * lineView.getWidth());
        }
    }

    private void selectTab(int index) {
        selectedIndex = index;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(getResources().getColor(i == index ? R.color.indicator_color_selected
                    : R.color.indicator_color_normal));
        }
        // Jumps without animation. During a swipe, onPageScrolled has already moved the line
        // there.
        lineView.setTranslationX(index * lineView.getWidth());
    }
}
