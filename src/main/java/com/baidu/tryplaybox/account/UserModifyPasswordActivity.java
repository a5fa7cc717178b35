/*
 * Changes the logged-in user's password. The user enters the current password and a new one.
 * submit sends ModifyPwdRequest with the uid and login token taken from AccountManager, and
 * ModifyPasswordCallback handles the reply. onModifySuccess builds a new AccountToken from the
 * response, stores it in AccountManager and AccountTokenStore, and closes the screen.
 */
package com.baidu.tryplaybox.account;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.request.ModifyPwdRequest;
import com.baidu.tryplaybox.account.response.ModifyPwdResponse;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.AccountTokenStore;
import com.baidu.tryplaybox.account.utils.InputValidator;
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;

public class UserModifyPasswordActivity extends AbsTitleActivity {

    private EditText passwordEdit;
    private EditText oldPasswordEdit;

    private View passwordClearView;
    private View oldPasswordClearView;

    public static void start(Context context) {
        ActivityLauncher.startActivity(context, UserModifyPasswordActivity.class);
    }
    @Override
    protected String getTitleText() {
        return getString(R.string.title_modify_password);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password_layout;
    }

    @Override
    protected void initViews(View contentView) {
        oldPasswordClearView = contentView.findViewById(R.id.old_password_x);
        oldPasswordEdit = contentView.findViewById(R.id.old_password);
        // There is no bindButtonEnabler on this screen, so submit performs all the checks itself.
        InputValidator.bindPasswordFormat(oldPasswordEdit, oldPasswordClearView);

        passwordClearView = contentView.findViewById(R.id.password_x);
        passwordEdit = contentView.findViewById(R.id.password);
        InputValidator.bindPasswordFormat(passwordEdit, passwordClearView);

        setClickListeners(contentView, R.id.commit);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.commit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // The current password only has to be non-empty, while the new one must pass
        // validatePassword.
        if (StringUtils.isEmpty(oldPasswordEdit.getText().toString())) {
            ToastUtils.showToast(this, R.string.user_password_current_hint);
            InputValidator.focusInput(oldPasswordEdit);
            return;
        }
        if (!InputValidator.validatePassword(this, passwordEdit)) {
            InputValidator.focusInput(passwordEdit);
            return;
        }
        // Loading is shown before the token lookup, which is why the branch without a token has to
        // hide it again.
        showLoading();

        AccountToken accountToken = AccountManager.getInstance().getAccountToken(this);
        // Without a token, an error_unlogin toast is shown and no request is sent.
        if (accountToken == null) {
            hideLoading();
            ToastUtils.showToast(this, R.string.error_unlogin);
        } else {
            int uid = accountToken.getUid();
            // bduss and both passwords pass through nullToEmpty; uid is sent as returned.
            String bduss = StringUtils.nullToEmpty(accountToken.getLoginToken());
            String oldPassword = StringUtils.nullToEmpty(oldPasswordEdit.getText().toString());
            String password = StringUtils.nullToEmpty(passwordEdit.getText().toString());
            addRequest(ModifyPwdRequest.create(this, uid, bduss, oldPassword, password)
                    .send(new ModifyPasswordCallback(this)));
        }
    }

    protected void onModifySuccess(ModifyPwdResponse response) {
        // The token built from the response replaces the current one in memory and in
        // AccountTokenStore. Unlike login, updateAccount is not called here.
        AccountToken token = AccountToken.fromResponse(response);
        AccountManager.getInstance().setAccountToken(token);
        AccountTokenStore.save(this, token);
        finish();
    }
}
