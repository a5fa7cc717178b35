/*
 * Lists the guessing tasks for the current account uid in a list with pull-to-refresh turned on.
 * initViews builds a DragListController and gives it a SubjectListLoader, keyed by that uid, as
 * its data source. It then attaches the controller to the layout's container and starts a load.
 * onResume asks the controller to reload.
 */
package com.baidu.tryplaybox.guess;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.abs.DragListController;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.guess.loader.SubjectListLoader;
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.util.ScreenUtils;

/**
 * 猜答案任务列表
 */
public class GuessTaskListActivity extends AbsTitleActivity {

    public static void start(Context context) {
        ActivityLauncher.startActivity(context, GuessTaskListActivity.class);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.guess);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_container_layout;
    }

    private ViewGroup listContainer;

    private DragListController listController;

    private SubjectListLoader taskAdapter;

    @Override
    protected void initViews(View container) {
        listContainer = container.findViewById(R.id.list_container);
        listController = new DragListController(this);
        listController.setPullRefreshEnabled(true);
        // The divider height is 1 dp converted to pixels for this screen's density.
        listController.setDividerHeight(ScreenUtils.dpToPx(this, 1));
        taskAdapter = new SubjectListLoader(this, AccountManager.getInstance().getUid(this));
        taskAdapter.setListener(this);
        listController.setDataAdapter(taskAdapter);
        listController.attachToAndLoad(listContainer, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume fetches the list again whenever the user comes back to this
        // screen.
        listController.reloadData();
    }
}
