/*
 * Shows the user's messages in a pull-to-refresh list loaded by MessageAdapter, with an empty text
 * when there are none. A text action in the title bar marks every message as read. The list
 * reloads on each resume, so it is fresh after returning to the screen.
 */
package com.baidu.tryplaybox.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.abs.DragListController;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.personal.adapter.MessageAdapter;
import com.baidu.tryplaybox.personal.api.MessageOption;
import com.baidu.tryplaybox.util.ActivityLauncher;

public class MessageListActivity extends AbsTitleActivity {

    private ViewGroup fragmentContainer;
    DragListController listController;

    private MessageAdapter adapter;

    public static void start(Context context) {
        ActivityLauncher.startActivity(context, MessageListActivity.class);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.personal_message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container_background_layout;
    }

    @Override
    protected void initViews(View view) {
        setActionTextWithSize(true, getString(R.string.message_mark_as_read), true);
        fragmentContainer = view.findViewById(R.id.fragment_container);
        listController = new DragListController(this);
        listController.setPullRefreshEnabled(true);
        listController.setEmptyTextValue(getString(R.string.message_empty));
        adapter = new MessageAdapter(this, AccountManager.getInstance().getUid(this));
        adapter.setListener(this);
        listController.setDataAdapter(adapter);
        listController.attachTo(fragmentContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips the reload while initViews has not yet set listController.
        if (listController != null) {
            listController.reloadData();
        }
    }

    @Override
    protected void onActionClick() {
        // Marks all of the user's messages read in one request, passed through addRequest.
        addRequest(MessageOption.createTagAll(this, AccountManager.getInstance().getUid(this))
                .send(new MessageReadCallback(this)));
    }
}
