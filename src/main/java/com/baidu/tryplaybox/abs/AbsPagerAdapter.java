/*
 * Pages map one to one onto views. The page index picks the view, instantiateItem adds it at index
 * 0 and returns it, and isViewFromObject matches by identity. views must be set before the pager
 * calls getCount.
 */
package com.baidu.tryplaybox.abs;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public abstract class AbsPagerAdapter<T> extends PagerAdapter {
	
	protected List<View> views;

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View viewpage, int index, Object object) {
		((ViewPager) viewpage).removeView(views.get(index));
	}
	
	@Override
	public Object instantiateItem(View viewpage, int index) {
		((ViewPager) viewpage).addView(views.get(index), 0);
		return views.get(index);
	}
}
