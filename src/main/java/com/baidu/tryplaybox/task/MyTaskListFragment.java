/*
 * Fragment form of the my-tasks list, inflating the same layout as the activity. initViews builds
 * a pull-to-refresh list controller once. Each resume checks login and binds a new UserListLoader
 * for the current uid. onPosition shows the empty-state view when the loader holds no items and
 * shows the list otherwise.
 */
package com.baidu.tryplaybox.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsFragment;
import com.baidu.tryplaybox.abs.DragListController;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.task.loader.UserListLoader;

/**
 * 我的任务
 */
public class MyTaskListFragment extends AbsFragment implements DragListController.PositionCallback {

    private DragListController listController;
    private UserListLoader adapter;
    private View emptyView;
    private ViewGroup listContainer;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_mytask_list_layout, container, false);
    }

    @Override
    protected void initViews(View contentView) {
        setClickListeners(contentView, new int[]{R.id.btn_go});
        emptyView = contentView.findViewById(R.id.view_empty);
        listContainer = contentView.findViewById(R.id.list_container);

        listController = new DragListController(getActivity(), false);
        listController.setPullRefreshEnabled(true);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.btn_go:
                // Unlike the activity version, nothing is finished here; the host activity is left
                // in place while the main screen is opened with 0.
                MainActivity.open(getActivity(), 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 检查登录状态
        LoginGuard.requireLogin(getActivity(), new MyTaskFragmentLoginCallback(this));
        // A new loader on each resume means the list reflects the uid current at that moment.
        adapter = new UserListLoader(getActivity(), AccountManager.getInstance().getUid(getActivity()));
        adapter.setListener(this);
        listController.bindDataAdapter(adapter, this);
        listController.attachToAndLoad(listContainer, true);
    }

    @Override
    public void onPosition(int results) {
        // Only the item count decides. For example, a count of 3 hides the empty view and shows
        // the list container.
        if (adapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.GONE);
        }
        else {
            emptyView.setVisibility(View.GONE);
            listContainer.setVisibility(View.VISIBLE);
        }
    }

}
