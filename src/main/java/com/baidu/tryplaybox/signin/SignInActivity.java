/*
 * Shows the user's sign-in count, a memo and a single action button, loading the data from the
 * server whenever the loaded views are set up. loadData shows the loading view and sends a
 * SignInfoRequest for the current uid. SignInInfoListener hands the result back to showSignInfo,
 * which fills in the count and builds the button through a new SignButtonHolder. The holder
 * reports later count changes through setSignCount, and onDestroy detaches it so that late
 * responses no longer reach this activity.
 */
package com.baidu.tryplaybox.signin;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleLoadingActivity;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.signin.button.SignButtonHolder;
import com.baidu.tryplaybox.signin.model.SignInfo;
import com.baidu.tryplaybox.signin.request.SignInfoRequest;
import com.baidu.tryplaybox.util.ActivityLauncher;

public class SignInActivity extends AbsTitleLoadingActivity implements SignButtonHolder.Callback {

    public static void start(Context context) {
        ActivityLauncher.startActivity(context, SignInActivity.class);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_signin);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_signin_layout;
    }

    private TextView signCountView;
    private TextView memoView;
    private ViewGroup buttonContainer;

    @Override
    protected void initLoadedViews(View view) {
        signCountView = view.findViewById(R.id.tv_signnum);
        memoView = view.findViewById(R.id.tv_memo);
        buttonContainer = view.findViewById(R.id.view_btn);

        // The memo string resource is parsed as HTML, so markup in it renders as styled text.
        memoView.setText(Html.fromHtml(getString(R.string.text_signin_memo)));

        loadData();
    }

    @Override
    protected void loadData() {
        showLoadingView();

        // The uid is read from AccountManager on every call, so each reload asks for whichever
        // account is current at that moment.
        addRequest(SignInfoRequest.create(this, AccountManager.getInstance().getUid(this)).send(new SignInInfoListener(this)));
    }

    void showSignInfo(SignInfo signInfo) {
        // A null body leaves the views as they were, and no button is added.
        if (signInfo == null) {
            return;
        }

        signCountView.setText("" + signInfo.signNum);

        signButtonHolder = new SignButtonHolder(this);
        // Clearing the container first keeps a reload from stacking a second button under the
        // first one.
        buttonContainer.removeAllViews();
        buttonContainer.addView(signButtonHolder.createView(this, signInfo.signStatus, signInfo.signBonus, this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Login is checked on every resume, not only when the screen is first created.
        LoginGuard.requireLogin(this, new SignInLoginCallback(this));
    }

    private SignButtonHolder signButtonHolder;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (signButtonHolder != null) {
            signButtonHolder.detach();
        }
    }

    @Override
    public void setSignCount(int signCount) {
        // A count of zero or less is ignored, so the value already shown stays on screen.
        if (signCount > 0) {
            signCountView.setText("" + signCount);
        }
    }

    @Override
    public void onError() {

    }
}
