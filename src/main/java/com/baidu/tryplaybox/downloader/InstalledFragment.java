/*
 * Installed tab: lists completed download tasks from DownloadInfoDao in a DragListController.
 * Before loading on creation, on resume and on becoming visible, it deletes completed records
 * whose package is no longer installed. As a result the list shows only apps still on the device.
 * Count changes from DownloadTaskManager reload the list without that pruning.
 */
package com.baidu.tryplaybox.downloader;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsFragment;
import com.baidu.tryplaybox.abs.DragListController;
import com.baidu.tryplaybox.database.DownloadInfoDao;
import com.baidu.tryplaybox.downloader.adapter.InstalledAdapter;
import com.baidu.tryplaybox.downloader.model.DownloadItem;
import com.baidu.tryplaybox.util.PackageUtil;

import java.util.List;

public class InstalledFragment extends AbsFragment implements DownloadTaskManager.DownloadCountListener {

    private ViewGroup container;
    private InstalledAdapter adapter;
    private DragListController listController;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_container_layout, container, false);
    }

    @Override
    protected void initViews(View convertView) {
        // Pruning runs before the adapter is built so the first list already excludes uninstalled
        // apps.
        removeMissingTasks();
        container = convertView.findViewById(R.id.fragment_container);
        container.setBackgroundColor(getResources().getColor(R.color.background));
        adapter = new InstalledAdapter(getActivity(), DownloadInfoDao.getInstance().getCompletedTasks(getActivity()));
        listController = new DragListController(getActivity());
        listController.setDataAdapter(adapter);
        listController.attachToAndLoad(container, false);
        listController.setEmptyTextValue(getString(R.string.download_none));
        listController.setLoadingClickListener(null);
        DownloadTaskManager.addListener(this);
    }

    // Drops completed tasks whose package is no longer installed.
    private void removeMissingTasks() {
        List<DownloadItem> items = DownloadInfoDao.getInstance().getCompletedTasks(getActivity());
        PackageInfo pInfo;
        for (DownloadItem item : items) {
            // A null PackageInfo means the package is not installed, so a completed record for an
            // uninstalled app is deleted by its id and missing from the next load.
            pInfo = PackageUtil.getPackageInfo(getActivity(), item.packageName);
            if (pInfo == null) {
                DownloadInfoDao.getInstance().deleteTask(getActivity(), item.id);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers a hint set before initViews has built the adapter.
        if (isVisibleToUser && adapter != null) {
            removeMissingTasks();
            adapter.setItems(DownloadInfoDao.getInstance().getCompletedTasks(getActivity()));
            listController.setDataAdapter(adapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        removeMissingTasks();
        adapter.setItems(DownloadInfoDao.getInstance().getCompletedTasks(getActivity()));
        listController.setDataAdapter(adapter);
    }

    @Override
    public void onCountChanged(int count) {
        // The count is ignored and completed tasks are reloaded, for example after PackageMonitor
        // marks a package installed.
        adapter.setItems(DownloadInfoDao.getInstance().getCompletedTasks(getActivity()));
        listController.setDataAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the static listener list so later notifications no longer reach this fragment.
        DownloadTaskManager.removeListener(this);
    }
}
