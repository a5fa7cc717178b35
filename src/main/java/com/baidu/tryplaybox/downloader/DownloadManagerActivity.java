/*
 * Download manager screen with two ViewPager tabs, pending downloads and installed apps, plus a
 * badge showing the pending count. An optional "page" string extra picks the first tab. The badge
 * is filled from DownloadInfoDao when the content is ready. After that it follows the static
 * DownloadTaskManager listener list, which this activity joins in onContentReady and leaves in
 * onDestroy.
 */
package com.baidu.tryplaybox.downloader;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleFragmentActivity;
import com.baidu.tryplaybox.abs.FragmentTab;
import com.baidu.tryplaybox.abs.ViewPagerAdapter;
import com.baidu.tryplaybox.database.DownloadInfoDao;
import com.baidu.tryplaybox.lib.viewpagerindicator.TabLinePageIndicator;
import com.baidu.tryplaybox.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

public class DownloadManagerActivity extends AbsTitleFragmentActivity implements DownloadTaskManager.DownloadCountListener {

    private List<FragmentTab> tabs = new ArrayList<>();
    private ViewPagerAdapter adapter;
    private TabLinePageIndicator indicator;
    private ViewPager viewPager;
    private TextView downloadingTaskIndicator;
    /**
     * Tab index applied in initContentView; it stays 0 unless initData parsed the extra before
     * onContentReady ran.
     */
    private int initialPage = 0;

    public static void start(Context context) {
        ActivityLauncher.startActivity(context, DownloadManagerActivity.class);
    }

    private void initTabs() {
        tabs.add(new FragmentTab(getString(R.string.download_downloading_title), DownloadingFragment.class));
        tabs.add(new FragmentTab(getString(R.string.download_installed), InstalledFragment.class));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.download_manager);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_download_manager_layout;
    }

    @Override
    protected void initData() {
        // A missing extra hands parseInt a null and a value like "abc" fails to parse; both throw,
        // are caught, and leave initialPage at 0.
        try {
            String pageValue = getIntent().getStringExtra("page");
            initialPage = Integer.parseInt(pageValue);
        } catch (Exception e) {
        }
    }

    private void initContentView() {
        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.pager);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setItems(tabs);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        indicator.setCurrentItem(initialPage);
    }

    @Override
    protected void onContentReady(View content) {
        // Tabs must be filled before initContentView hands the list to the pager adapter.
        initTabs();
        initContentView();
        downloadingTaskIndicator = findViewById(R.id.downloading_task_indicator);
        int count = DownloadInfoDao.getInstance().getPendingTasks(this).size();
        // INVISIBLE rather than GONE, so a count of 0 hides the badge but keeps its space, while a
        // count of 3 shows "3".
        downloadingTaskIndicator.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        downloadingTaskIndicator.setText(String.valueOf(count));
        // Registered only after the badge view is found, because onCountChanged writes to it.
        DownloadTaskManager.addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity from the static list so later counts no longer reach it.
        DownloadTaskManager.removeListener(this);
    }

    @Override
    public void onCountChanged(int count) {
        downloadingTaskIndicator.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        downloadingTaskIndicator.setText(String.valueOf(count));
    }
}
