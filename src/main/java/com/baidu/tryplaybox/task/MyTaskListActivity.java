/*
 * Lists the current user's tasks in a pull-to-refresh list and swaps in an empty-state view when
 * there are none. onContentReady builds the list controller once. Each onResume checks login, then
 * creates a fresh UserListLoader for the current uid, binds it and loads. This activity is passed
 * as the position callback, and onPosition chooses between the empty view and the list.
 */
package com.baidu.tryplaybox.task;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleFragmentActivity;
import com.baidu.tryplaybox.abs.DragListController;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.task.loader.UserListLoader;

/**
 * 我的任务
 */
public class MyTaskListActivity extends AbsTitleFragmentActivity implements DragListController.PositionCallback {

    private DragListController listController;
    private UserListLoader adapter;
    private View emptyView;
    private ViewGroup listContainer;

    @Override
    protected void onContentReady(View contentView) {
        setClickListeners(contentView, new int[] {R.id.btn_go});
        // 查找contenview里的View, 否则为null
        emptyView = contentView.findViewById(R.id.view_empty);
        listContainer = contentView.findViewById(R.id.list_container);

        listController = new DragListController(this, false);
        listController.setPullRefreshEnabled(true);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_go:
                finish();
                // finish runs first, so going back from the main screen does not return to this
                // list.
                MainActivity.open(this, 0);
                break;
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.toolbar_my_task);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mytask_list_layout;
    }

    @Override
    public void onResume() {
        super.onResume();

        // 检查登录状态
        LoginGuard.requireLogin(this, new MyTaskListLoginCallback(this));
        // The loader is rebuilt on every resume, so the uid is read again each time the screen
        // comes back.
        adapter = new UserListLoader(this, AccountManager.getInstance().getUid(this));
        adapter.setListener(this);
        listController.bindDataAdapter(adapter, this);
        listController.attachToAndLoad(listContainer, true);
    }

    @Override
    public void onPosition(int results) {
        // Only the loader's count decides; the results argument plays no part. For example, 0
        // items shows the empty view and hides the list container.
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
