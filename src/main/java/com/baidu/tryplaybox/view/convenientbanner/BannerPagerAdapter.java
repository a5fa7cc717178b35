/*
 * Supplies ConvenientBanner's pages. Each page is a new SmartImageView that loads its url and
 * reports taps to the banner's item listener, with the real image index stored in its tag.
 */
package com.baidu.tryplaybox.view.convenientbanner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.tryplaybox.lib.imageview.SmartImageView;

import java.util.List;

/**
 * Image pages of the banner. A looping adapter repeats the urls many times and starts in the
 * middle, so the pages can be swiped round either way; page p shows url p % size.
 */
class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {

    private static final int LOOP_ROUNDS = 500;

    final ConvenientBanner banner;
    private final List<String> urls;
    private final boolean loop;

    BannerPagerAdapter(ConvenientBanner banner, List<String> urls, boolean loop) {
        this.banner = banner;
        this.urls = urls;
        this.loop = loop;
    }

    int getStartPosition() {
        // With 3 looping urls, the start is 3 * 250 = 750, whose real index is 750 % 3 = 0, the
        // first image, with 750 pages before it and 749 after.
        return loop ? urls.size() * (LOOP_ROUNDS / 2) : 0;
    }

    @Override
    public int getCount() {
        return loop ? urls.size() * LOOP_ROUNDS : urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The modulo maps a repeated position back to its url: page 752 with 3 urls shows url 2.
        int real = position % urls.size();
        SmartImageView imageView = new SmartImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageUrl(urls.get(real));
        // The tag holds the real index rather than the page position, so a click reports which url
        // was tapped.
        imageView.setTag(real);
        imageView.setOnClickListener(this);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onClick(View v) {
        if (banner.onItemClickListener != null) {
            banner.onItemClickListener.onItemClick((Integer) v.getTag());
        }
    }
}
