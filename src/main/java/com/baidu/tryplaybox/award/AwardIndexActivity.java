/*
 * Hosts the award screen. Three tabs (growth, task and invite), each backed by its own fragment
 * class, are shown in a ViewPager with a line indicator bound to it. Everything is built in
 * onContentReady from the content container it receives, not in onCreate.
 */
package com.baidu.tryplaybox.award;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleFragmentActivity;
import com.baidu.tryplaybox.abs.FragmentTab;
import com.baidu.tryplaybox.abs.ViewPagerAdapter;
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.lib.viewpagerindicator.TabLinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class AwardIndexActivity extends AbsTitleFragmentActivity {

    /**
     * Filled only by addTabs, so every call to setupViews would append the three tabs again.
     */
    private List<FragmentTab> tabs = new ArrayList<FragmentTab>();
    private ViewPagerAdapter pagerAdapter;
    private ViewPager pager;

    public static void start(Context context) {
        ActivityLauncher.startActivity(context, AwardIndexActivity.class);
    }

    private void addTabs(Context context) {
        // List order sets page order: growth is page 0, task is page 1 and invite is page 2.
        tabs.add(new FragmentTab(getString(R.string.title_award_growup), AwardGrowupFragment.class));
        tabs.add(new FragmentTab(getString(R.string.title_award_task), AwardTaskFragment.class));
        tabs.add(new FragmentTab(getString(R.string.title_award_invite), AwardInviteFragment.class));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_award);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_award_index_layout;
    }

    @Override
    protected void onContentReady(View container) {
        setupViews(container);
    }

    /**
     * Order matters here. The tabs must exist before the adapter receives them, and the pager must
     * have its adapter before the indicator is bound to it.
     */
    private void setupViews(View container) {
        addTabs(this);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setItems(tabs);
        // Both views are looked up in the supplied container, so the layout must contain the pager
        // and indicator ids.
        pager = container.findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        TabLinePageIndicator indicator = container.findViewById(R.id.indicator);
        indicator.setViewPager(pager);
    }
}
