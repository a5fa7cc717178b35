/*
 * Header of the home list: an advert banner plus three shortcut areas. The banner starts hidden at
 * a fixed dp height and appears once setAdvertResponse receives at least one advert, turning pages
 * on its own only when there are several. Page taps go through BannerPageListener, and shortcut
 * taps go through the login guard. onInterceptTouchEvent tells the parent not to take clearly
 * horizontal drags, so the banner can be swiped inside the vertical list.
 */
package com.baidu.tryplaybox.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.advert.model.AdvertHead;
import com.baidu.tryplaybox.advert.model.AdvertItem;
import com.baidu.tryplaybox.advert.response.AdvertListResponse;
import com.baidu.tryplaybox.advert.click.AdvertClickHandler;
import com.baidu.tryplaybox.util.ScreenUtils;
import com.baidu.tryplaybox.view.convenientbanner.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

public class HomeHeadView extends LinearLayout implements View.OnClickListener {

    private ConvenientBanner banner;
    private List<String> imageUrls;
    /**
     * Package-visible so BannerPageListener can index it by page position; it stays in the same
     * order as imageUrls.
     */
    List<AdvertHead> adverts;

    public HomeHeadView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_home_head_layout,
                this, true);
        initViews();
    }

    public HomeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_head_layout,
                this, true);
        initViews();
    }

    private void initViews() {
        initBanner(this);
        findViewById(R.id.home_sign_layout).setOnClickListener(this);
        findViewById(R.id.home_invite_layout).setOnClickListener(this);
        findViewById(R.id.home_growup_layout).setOnClickListener(this);
    }

    private int bannerHeight;

    private void initBanner(View rootView) {
        // Converts the fixed dp height to pixels once, so the banner has the same physical height
        // at every screen density.
        bannerHeight = ScreenUtils.dpToPx(this.getContext(), ScreenUtils.BANNER_HEIGHT_DP);
        banner = rootView.findViewById(R.id.ads_banner);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // The banner may have no params yet; new ones start at full width, and the height is set
        // either way.
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        }
        layoutParams.height = bannerHeight;
        banner.setLayoutParams(layoutParams);
        banner.setVisibility(GONE);
    }

    public void setAdvertResponse(AdvertListResponse res) {
        // A null reply leaves the banner exactly as it was.
        if (res == null)
            return;
        List<AdvertItem> items = res.adverts;
        List<AdvertHead> data = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            data.add(AdvertHead.fromItem(items.get(i)));
        }
        // With no adverts, adverts and imageUrls keep their earlier values and only the banner is
        // hidden.
        if (data.size() > 0) {
            adverts = data;
            imageUrls = extractImageUrls(adverts);
            // The indicator and the 3000 ms page turning are set up only for two or more adverts;
            // a single advert shows as a still page.
            if (data.size() > 1)
                banner.setPageIndicator(new int[]{R.drawable.slide_def, R.drawable.slide_on}).startTurning(3000L);
            banner.setPages(imageUrls).setOnItemClickListener(new BannerPageListener(this));
            banner.setVisibility(VISIBLE);
        } else
            banner.setVisibility(GONE);
    }

    private List<String> extractImageUrls(List<AdvertHead> adverts) {
        List<String> images = new ArrayList<>();
        for (AdvertHead item : adverts) {
            images.add(item.attachFile);
        }
        return images;
    }

    @Override
    public void onClick(View view) {
        // All three shortcut areas share this handler; the clicked view is passed to
        // HomeHeadClickListener through the login guard.
        LoginGuard.requireLogin(getContext(), new HomeHeadClickListener(this, view));
    }

    void openAdvert(AdvertHead advert) {
        AdvertClickHandler.handleClick(getContext(), advert);
    }

    private float downX, downY;
    /**
     * This initialiser runs after the superclass constructor, so getContext already has a value
     * here.
     */
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        final int xDiff = (int) Math.abs(x - downX);
        final int yDiff = (int) Math.abs(y - downY);

        final ViewParent parent = getParent();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                downX = 0;
                downY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // keep horizontal swipes on the banner from being taken by the parent
                if (parent != null) {
                    // Example: with a slop of 8 px, a move of 20 px across and 5 px down blocks
                    // the parent, while a move of 6 px across does not.
                    if (xDiff > yDiff && xDiff > touchSlop) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }

        // The result is the superclass default; this method only adjusts what the parent may take.
        return super.onInterceptTouchEvent(ev);
    }
}
