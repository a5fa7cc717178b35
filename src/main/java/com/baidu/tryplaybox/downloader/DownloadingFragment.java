/*
 * Pending-downloads tab: a DragListController shows DownloadingAdapter rows loaded from
 * DownloadInfoDao, with a retry-all footer. The list is reloaded on resume, on becoming visible,
 * and on every DownloadTaskManager count change. While the FileDownloader service is unbound, the
 * fragment binds it and refreshes on connect or disconnect. The helper runnables and the click
 * listener share the adapter and refreshRunnable fields.
 */
package com.baidu.tryplaybox.downloader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsFragment;
import com.baidu.tryplaybox.abs.DragListController;
import com.baidu.tryplaybox.database.DownloadInfoDao;
import com.baidu.tryplaybox.downloader.adapter.DownloadingAdapter;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.lang.ref.WeakReference;

public class DownloadingFragment extends AbsFragment implements DownloadTaskManager.DownloadCountListener {

    private ViewGroup container;
    /**
     * Package-private so the refresh runnables and the retry-all listener can reach it; null until
     * initViews.
     */
    DownloadingAdapter adapter;
    private DragListController listController;
    private FileDownloadConnectListener downloadListener;
    private View.OnClickListener retryAllClickListener = new RetryAllClickListener(this);
    /**
     * Package-private so RetryAllClickListener and the runnable itself can post it again.
     */
    Runnable refreshRunnable = new PeriodicRefreshRunnable(this);

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_container_layout, container, false);
    }

    @Override
    protected void initViews(View convertView) {
        container = convertView.findViewById(R.id.fragment_container);
        container.setBackgroundColor(getResources().getColor(R.color.background));
        adapter = new DownloadingAdapter(getActivity(), DownloadInfoDao.getInstance().getPendingTasks(getActivity()));
        listController = new DragListController(getActivity());
        listController.setDataAdapter(adapter);
        listController.attachToAndLoad(container, false);
        listController.setEmptyTextValue(getString(R.string.download_none));
        listController.setLoadingClickListener(null);
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_downloading_bottom_layout, null);
        footer.setOnClickListener(retryAllClickListener);
        listController.addFooterView(footer);
        // Joining the count listeners makes every added task reload this list.
        DownloadTaskManager.addListener(this);
        registerListener();
    }

    private void registerListener() {
        // Binds the service and adds a connect listener only while unbound; when already bound,
        // downloadListener stays null.
        if (FileDownloader.getImpl().isServiceConnected() == false) {
            FileDownloader.getImpl().bindService();
            // The weak reference lets the connect listener skip refreshing once this fragment has
            // been collected.
            WeakReference reference = new WeakReference<DownloadingFragment>(this);
            replaceDownloadListener(reference);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterListener();
        adapter.clear();
        DownloadTaskManager.removeListener(this);
    }

    private void replaceDownloadListener(WeakReference reference) {
        // Removing the previous listener first keeps at most one connect listener from this
        // fragment registered.
        if (downloadListener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(downloadListener);
        }
        downloadListener = new RefreshDownloadListener(this, reference);
        FileDownloader.getImpl().addServiceConnectListener(downloadListener);
    }

    private void unregisterListener() {
        FileDownloader.getImpl().removeServiceConnectListener(downloadListener);
        downloadListener = null;
    }

    public void refreshList() {
        if (adapter != null) {
            // notifyDataSetChanged is handed to the UI thread so service connect callbacks can
            // call refreshList.
            getActivity().runOnUiThread(new AdapterRefreshRunnable(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.setItems(DownloadInfoDao.getInstance().getPendingTasks(getActivity()));
        listController.setDataAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager may set the hint before initViews has built the adapter, hence the null check;
        // onResume has no check and relies on initViews having run.
        if (isVisibleToUser && adapter != null) {
            adapter.setItems(DownloadInfoDao.getInstance().getPendingTasks(getActivity()));
            listController.setDataAdapter(adapter);
        }
    }

    @Override
    public void onCountChanged(int count) {
        // The count argument is ignored; the list is reloaded from the DAO and re-attached so it
        // shows the new rows.
        adapter.setItems(DownloadInfoDao.getInstance().getPendingTasks(getActivity()));
        listController.setDataAdapter(adapter);
    }
}
