/*
 * Reports 100 pages whenever headCount is positive and maps each page onto views by remainder, so
 * swiping cycles through the same header views.
 */
package com.baidu.tryplaybox.abs;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class AbsHeadAdapter<T> extends AbsPagerAdapter<T> {



	@Override
	public int getCount() {
		return headCount > 0 ? 100 : 0;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Two heads use remainder four, so views needs four entries: position 5 maps to 5 % 4 = 1.
		if (headCount == 2) {
			return instantiateLooped(container, position);
		} else {
			return instantiateNormal(container, position);
		}
	}

	private Object instantiateNormal(View container, int position) {
        // Example: headCount 3, position 7 maps to view 1.
        int realPosition = position % headCount;
        ((ViewPager) container).removeView(views.get(realPosition));
        ((ViewPager) container).addView(views.get(realPosition), 0);
        return views.get(realPosition);
    }
	
	private Object instantiateLooped(View container, int position) {
        int realPosition = position % (headCount * 2);
        ((ViewPager) container).removeView(views.get(realPosition));
        ((ViewPager) container).addView(views.get(realPosition), 0);
        return views.get(realPosition);
    }
	
	
	
	protected int headCount;
}
