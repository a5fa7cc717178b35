/*
 * Hosts three exchange tabs, in the order recommend, telephone and QQ, in a ViewPager with a line
 * indicator. onCreate builds the tab list and the adapter. initViews hides the back button, gives
 * the pager its adapter and indicator, and applies the page stored by setCurrentPage.
 * setCurrentPage can be called before or after the views exist.
 */
package com.baidu.tryplaybox.exchange;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleFragment;
import com.baidu.tryplaybox.abs.FragmentTab;
import com.baidu.tryplaybox.abs.ViewPagerAdapter;
import com.baidu.tryplaybox.lib.viewpagerindicator.TabLinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ExchangeIndexFragment extends AbsTitleFragment {
	
	private List<FragmentTab> tabs = new ArrayList<FragmentTab>();
	private ViewPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	private int currentPage;

	private void addTabs(Context context) {
		// The order of these adds sets the page indexes: 0 is recommend, 1 is telephone and 2 is
		// QQ.
		tabs.add(new FragmentTab(getString(R.string.title_exchange_recommend), ExchangeRecommendFragment.class));
		tabs.add(new FragmentTab(getString(R.string.title_exchange_telephone), ExchangeTelephoneFragment.class));
		tabs.add(new FragmentTab(getString(R.string.title_exchange_qq), ExchangeQQFragment.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addTabs(getActivity());
		// The child fragment manager makes the tab fragments belong to this fragment rather than
		// to the activity.
		pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
		pagerAdapter.setItems(tabs);
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.title_exchange);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_exchange_index_layout;
	}

	@Override
	protected void initViews(View containerView) {
		setBackVisible(false);
		initPager(containerView);
	}
	
	
	private void initPager(View superContainer) {
		viewPager = superContainer.findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		// currentPage defaults to 0, so the recommend tab is shown unless setCurrentPage chose
		// another page.
		viewPager.setCurrentItem(currentPage);
		TabLinePageIndicator indicator = superContainer.findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
	}
	
	/**
	 * Before initViews has bound the pager, the page is kept and shown when it is bound.
	 */
	public void setCurrentPage(int index) {
		currentPage = index;
		if (viewPager != null) {
			viewPager.setCurrentItem(index);
		}
	}
}
