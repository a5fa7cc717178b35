/*
 * Hosts the task tab screen: a ViewPager with a recommended-tasks tab and a my-tasks tab, a line
 * indicator, and a title bar whose action icon shows and opens the download manager. The page list
 * and adapter are built once in onCreate on the child fragment manager, so they outlive view
 * recreation. initViews binds them to the pager and registers for download count changes, which
 * onDestroyView undoes.
 */
package com.baidu.tryplaybox.task;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleFragment;
import com.baidu.tryplaybox.abs.FragmentTab;
import com.baidu.tryplaybox.abs.ViewPagerAdapter;
import com.baidu.tryplaybox.database.DownloadInfoDao;
import com.baidu.tryplaybox.downloader.DownloadManagerActivity;
import com.baidu.tryplaybox.downloader.DownloadTaskManager;
import com.baidu.tryplaybox.lib.viewpagerindicator.TabLinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends AbsTitleFragment implements DownloadTaskManager.DownloadCountListener {

    private TabLinePageIndicator indicator;
    private ViewPager mViewPager;
    private ViewPagerAdapter mPagerAdapter;

    private List<FragmentTab> pageList = new ArrayList<FragmentTab>();

    /**
     * The order of these adds sets the tab order: index 0 is recommended tasks and index 1 is my
     * tasks. Run only from onCreate, so the list is filled once.
     */
    private void addPages(Context context) {
        pageList.add(new FragmentTab(getString(R.string.recommand_task), RecommendTaskFragment.class));
        pageList.add(new FragmentTab(getString(R.string.toolbar_my_task), MyTaskListFragment.class));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.toolbar_task);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPages(getActivity());
        // The child fragment manager keeps the tab fragments nested under this fragment.
        mPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mPagerAdapter.setItems(pageList);
    }


    @Override
    protected void initViews(View v) {
        setBackVisible(false);

        setActionIconRes(true, R.drawable.home_download);
        int count = DownloadInfoDao.getInstance().getPendingTasks(getActivity()).size();
        onCountChanged(count);
        DownloadTaskManager.addListener(this);

        initPager(v);
    }

    private void initPager(View v) {
        mViewPager = v.findViewById(R.id.pager);
        mViewPager.setAdapter(mPagerAdapter);
        indicator = v.findViewById(R.id.indicator);
        indicator.setViewPager(mViewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initViews adds this listener each time the view is created; the list is static.
        DownloadTaskManager.removeListener(this);
    }

    @Override
    public void onCountChanged(int count) {
        setActionIconRes(true, count > 0 ? R.drawable.home_downloading : R.drawable.home_download);
    }

    @Override
    protected void onActionClick(View v) {
        DownloadManagerActivity.start(getActivity());
    }

    /**
     * indicator is only set once initViews has run, so this must be called only after the view
     * exists.
     */
    public void selectFirstTab() {
        indicator.onPageSelected(0);
    }
}
