/*
 * Login screen that validates a phone number and password and sends LoginRequest, whose reply goes
 * to LoginCallback. It also opens registration for a result, opens the find-password screen, and
 * toggles the password between hidden and shown. When started through startFromMain it reopens
 * MainActivity on every route through leave, which covers the system back key, the title back
 * button and returnTokenResult. The screen's result starts as RESULT_CANCELED and becomes
 * RESULT_OK with a token only in returnTokenResult.
 */
package com.baidu.tryplaybox.account;

import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.request.LoginRequest;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.AccountTokenStore;
import com.baidu.tryplaybox.account.utils.InputValidator;
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.util.FontUtils;
import com.baidu.tryplaybox.util.StringUtils;

import org.apache.http.message.BasicNameValuePair;

/**
 * 用户登录
 *
 */

public class UserLoginActivity extends AbsTitleActivity {

    private View phoneClearView;
    private EditText phoneEdit;
    private EditText passwordEdit;

    private ImageView passwordToggleIcon;
    private ImageView catIcon;
    /**
     * Starts as true to match the PasswordTransformationMethod that initViews sets.
     */
    private boolean passwordHidden = true;
    /**
     * Set in initData from the "ismainback" extra, and true only when that extra equals "1".
     */
    private boolean fromMainActivity;

    public static void start(Context context) {
        ActivityLauncher.startActivity(context, UserLoginActivity.class);
    }


    public static void startFromMain(Context context) {
        // initData checks for this "ismainback" extra with the value "1". start leaves it out, so
        // leave then only finishes the screen.
        ActivityLauncher.startActivity(context, UserLoginActivity.class, new BasicNameValuePair("ismainback", "1"));
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // If there is no intent, fromMainActivity keeps its default of false.
        if (intent != null) {
            fromMainActivity = "1".equals(intent.getStringExtra("ismainback"));
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_user_login);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_login_layout;
    }


    @Override
    protected void initViews(View contentView) {
        // Setting this first means every exit that does not go through returnTokenResult reports
        // RESULT_CANCELED to a caller that started this screen for a result, such as
        // LoginAssistActivity.
        setResult(RESULT_CANCELED);

        phoneClearView = contentView.findViewById(R.id.phone_x);
        phoneEdit = contentView.findViewById(R.id.phone);
        InputValidator.bindClearButton(phoneEdit, phoneClearView);
        FontUtils.setupEditText(this, phoneEdit);

        //密码显隐
        passwordToggleIcon = contentView.findViewById(R.id.icon_pwd);
        // The toggle icon gets its own listener here, because setClickListeners below registers
        // only register, login and forget_password.
        passwordToggleIcon.setOnClickListener(this);
        passwordEdit = contentView.findViewById(R.id.password);
        InputValidator.bindPasswordFormat(passwordEdit, null);
        FontUtils.setupEditText(this, passwordEdit);
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // LoginFocusListener receives this activity. catIcon is looked up only after this line,
        // and both cat methods check it for null.
        passwordEdit.setOnFocusChangeListener(new LoginFocusListener(this));

        catIcon = contentView.findViewById(R.id.icon_cat);
        setClickListeners(contentView, R.id.register, R.id.login, R.id.forget_password);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.icon_pwd:
                togglePasswordVisibility();
                break;
            case R.id.register:
                openRegister();
                break;
            case R.id.login:
                login();
                break;
            case R.id.forget_password:
                openFindPassword();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onBackClick() {
        // The title back button and the system back key both go through leave.
        leave();
    }

    /**
     * When started from the main screen, MainActivity is opened before this screen finishes.
     */
    private void leave() {
        if (fromMainActivity) {
            MainActivity.open(this, 0);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void togglePasswordVisibility() {
        // Each tap flips the flag. A true value shows dots through PasswordTransformationMethod,
        // and a false value shows plain text through HideReturnsTransformationMethod.
        passwordHidden = !passwordHidden;
        if (passwordHidden) {
            passwordToggleIcon.setImageResource(R.drawable.ico_user_passwordselect_default);
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            passwordToggleIcon.setImageResource(R.drawable.ico_user_passwordselect_selected);
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Move the cursor to the end of the line
        //noinspection ConstantConditions
        passwordEdit.setSelection(passwordEdit.getText().toString().length());
    }

    private void openFindPassword() {
        UserFindPasswordActivity.start(this);

    }

    private void openRegister() {
        Intent intent = new Intent();
        intent.setClass(this, UserRegisterActivity.class);
        // onActivityResult matches request code 1 to read the "token" extra.
        startActivityForResult(intent, 1);
    }

    final void setCatDefault () {
        if (catIcon != null) {
            catIcon.setImageResource(R.drawable.pic_user_cat_default);
        }
    }

    final void setCatNotLoggedIn () {
        if (catIcon != null) {
            catIcon.setImageResource(R.drawable.pic_user_cat_notloggedin);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                // data is read only on RESULT_OK. A cancelled registration leaves this screen
                // open.
                if (resultCode == RESULT_OK) {
                    AccountToken token = data.getParcelableExtra("token");
                    returnTokenResult(token);
                }
                break;
        }

    }

    private void login() {

        // The phone is checked first, then the password. The first one that fails takes focus and
        // nothing is sent.
        if (!InputValidator.validatePhone(this, phoneEdit)) {
            InputValidator.focusInput(phoneEdit);
            return;
        }
        if (!InputValidator.validatePassword(this, passwordEdit)) {
            InputValidator.focusInput(passwordEdit);
            return;
        }
        showLoading();
        // Both values pass through StringUtils.nullToEmpty before they are sent.
        String phone = StringUtils.nullToEmpty(phoneEdit.getText().toString());
        String password = StringUtils.nullToEmpty(passwordEdit.getText().toString());
        // addRequest registers the request with the activity, and LoginCallback handles the reply.
        addRequest(LoginRequest.create(this, phone, password).send(new LoginCallback(this)));

    }

    /**
     * Puts the token into AccountManager and AccountTokenStore, updates the account, then leaves.
     * Unlike returnTokenResult, it sets no RESULT_OK.
     */
    private void onLoginSuccess(AccountToken token) {
        AccountManager.getInstance().setAccountToken(token);
        AccountTokenStore.save(this, token);
        AccountManager.getInstance().updateAccount(this, token);
        leave();
    }


    /**
     * setResult runs before leave calls finish, so a caller that started this screen for a result
     * receives RESULT_OK with the token under "token". The token is then stored and the account
     * updated, as in onLoginSuccess.
     */
    void returnTokenResult(AccountToken token) {
        Intent data = new Intent();
        data.putExtra("token", token);
        setResult(RESULT_OK, data);

        AccountManager.getInstance().setAccountToken(token);
        AccountTokenStore.save(this, token);
        AccountManager.getInstance().updateAccount(this, token);
        leave();
    }

}
