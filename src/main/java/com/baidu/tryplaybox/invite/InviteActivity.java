/*
 * Screen showing the user's invite code with invitee counts and earnings at two levels, and
 * letting the user copy or share the code. loadData shows the loading view and sends
 * InviteInfoRequest for the current uid. InviteLoadCallback then calls showInviteInfo and
 * showContent, or routes a login demand back through LoginGuard. Every onResume also runs
 * LoginGuard with InviteLoginCallback, which reloads the data on login and returns to MainActivity
 * on cancel. The inviteCode field, set only by showInviteInfo, supplies the share text and link,
 * while copying reads the edit box.
 */
package com.baidu.tryplaybox.invite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleLoadingActivity;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.invite.api.InviteInfoRequest;
import com.baidu.tryplaybox.invite.model.InviteInfo;
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.util.ClipboardUtil;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;
import com.baidu.tryplaybox.view.dialog.ShareDialog;

public class InviteActivity extends AbsTitleLoadingActivity {

    private EditText inviteCodeEdit;
    private TextView childNumView;
    private TextView childEarnMoneyView;
    private TextView grandchildNumView;
    private TextView grandchildEarnMoneyView;
    private TextView inviteMemoView;
    /**
     * Starts empty, so sharing before data arrives builds text and a link without a code.
     */
    private String inviteCode = "";

    public static void start(Context context) {
        ActivityLauncher.startActivity(context, InviteActivity.class);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_invite);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_invite_layout;
    }

    @Override
    protected void initLoadedViews(View view) {
        inviteCodeEdit = view.findViewById(R.id.et_code);
        childNumView = view.findViewById(R.id.tv_child_num);
        childEarnMoneyView = view.findViewById(R.id.tv_child_earn_money);
        grandchildNumView = view.findViewById(R.id.tv_grandchild_num);
        grandchildEarnMoneyView = view.findViewById(R.id.tv_grandchild_earn_money);
        // tips
        inviteMemoView = view.findViewById(R.id.tv_invite_memo);
        inviteMemoView.setText(getString(R.string.text_invite_memo));
        // Both buttons are routed to onClick below.
        setClickListeners(view, R.id.btn_do, R.id.btn_copy);
        loadData();
    }

    @Override
    protected void loadData() {
        showLoadingView();
        int uid = AccountManager.getInstance().getUid(this);
        addRequest(InviteInfoRequest.create(this, uid).send(new InviteLoadCallback(this)));
    }

    /**
     * A null info leaves every view as it was. An empty or null code clears both the field and the
     * edit box, so an earlier code is not kept for sharing.
     */
    void showInviteInfo(InviteInfo info) {
        if (info != null) {
            if (!StringUtils.isEmpty(info.inviteCode)) {
                inviteCode = info.inviteCode;
                inviteCodeEdit.setText(info.inviteCode);
            } else {
                inviteCode = "";
                inviteCodeEdit.setText("");
            }
            // Each int is turned into a string with + "" for the format argument. The formatted
            // text is parsed as HTML so markup in the string resource is rendered.
            childNumView.setText(Html.fromHtml(getString(R.string.text_invite_num,
                    info.childNum + "")));
            childEarnMoneyView.setText(Html.fromHtml(getString(R.string.text_invite_money,
                    info.childEarnMoney + "")));

            grandchildNumView.setText(Html.fromHtml(getString(R.string.text_invite_num,
                    info.grandchildNum + "")));
            grandchildEarnMoneyView.setText(Html.fromHtml(getString(R.string.text_invite_money,
                    info.grandchildEarnMoney + "")));
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        // The base class sees the click before the ids handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_copy: {
                // Copies what the edit box holds, trimmed, which may differ from the loaded code
                // if the user edited it. The toast appears only when the copy reports success.
                final String inviteCode = inviteCodeEdit.getText().toString().trim();
                if (ClipboardUtil.copyToClipboard(this, inviteCode)) {
                    ToastUtils.showToast(this, R.string.popup_copy_success);
                }
                break;
            }
            case R.id.btn_do: {
                // Shares the loaded inviteCode field, not the edit box text, in both the message
                // and the link's query.
                ShareDialog shareDialog = new ShareDialog(this, getString(R.string.share_text_title),
                        getString(R.string.share_text_content, inviteCode),
                        "http://app.example/mobile/share?code=" + inviteCode);
                shareDialog.show();
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 邀请页也要判断登录
        LoginGuard.requireLogin(this, new InviteLoginCallback(this));
    }



}
