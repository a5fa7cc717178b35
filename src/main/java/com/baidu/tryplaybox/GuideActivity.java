/*
 * First screen of the app, which either shows three guide pages or passes straight on to
 * LoadingActivity. Navigation bundles arriving in the "bundle" extra of the start intent or of
 * later intents are collected in pendingBundles, and enterLoading hands them all to
 * LoadingActivity.launch. The pages are prebuilt views kept in pageViews, which GuidePagerAdapter
 * adds to and removes from the pager. Only the last page gets a click listener.
 */
package com.baidu.tryplaybox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.baidu.tryplaybox.abs.AbsActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AbsActivity {

    private List<GuideItem> items = new ArrayList<>();

    private ViewPager viewPager;

    private ArrayList<View> pageViews = new ArrayList<>();

    private ArrayList<Bundle> pendingBundles = new ArrayList<>(2);

    @Override
    protected void initView() {
        // Read before the branch so the starting intent's bundle is already in the list that
        // enterLoading forwards.
        handleIntent(getIntent());
        if(AppContext.isGuideDone()){
            enterLoading();
        }else{
            setContentView(R.layout.activity_guide_layout);
            initPages();
            viewPager = findViewById(R.id.guidePages);
            viewPager.setAdapter(new GuidePagerAdapter());
            // Marked done as soon as the pages appear, so the guide will not show again even if
            // the user leaves before reaching the last page.
            AppContext.markGuideDone();
        }
    }

    /**
     * Finishes after launching, so back from LoadingActivity does not return to the guide.
     */
    final void enterLoading() {
        LoadingActivity.launch(this, pendingBundles);
        finish();
    }

    private void initPages() {
        items.add(new GuideItem(R.color.act_guide1, R.drawable.act_guide1));
        items.add(new GuideItem(R.color.act_guide2, R.drawable.act_guide2));
        items.add(new GuideItem(R.color.act_guide3, R.drawable.act_guide3));

        // loop add to pageViews.
        int size = items.size();
        for (int i = 0; i < size; i++) {
            View guideItemView = createItemView(this, items.get(i));
            pageViews.add(guideItemView);

            // if page at last, then set listener to last page.
            if ((i+1)==size) {
                guideItemView.setOnClickListener(new GuideClickListener(this));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            pendingBundles.add(bundle);
        }
    }

    /**
     * Create guide item view by {@link GuideItem}.
     */
    private View createItemView(Context context, GuideItem guideItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_guide_item_layout, null);
        ImageView iv = view.findViewById(R.id.guide_item_imageview);
        view.setBackgroundResource(guideItem.backgroundRes);
        iv.setImageResource(guideItem.imageRes);
        return view;
    }

    /**
     * Works on the prebuilt views rather than creating pages. instantiateItem adds the stored view
     * and returns it as the key, and isViewFromObject compares by identity. saveState returns null
     * and restoreState does nothing, so no pager state is kept.
     */
    class GuidePagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageViews.get(position));
        }

        @Override
        public void finishUpdate(View container) {}
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

    }


    /*
    * Configuration of guide page.
    */
    private class GuideItem {

        /**
         * Colour resource used as the page background, while imageRes is the drawable shown in the
         * ImageView.
         */
        public int backgroundRes;
        public int imageRes;

        public GuideItem(int backgroundRes, int imageRes) {
            this.backgroundRes = backgroundRes;
            this.imageRes = imageRes;
        }
    }

}
