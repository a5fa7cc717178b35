/*
 * Runs the sign-up screen. It validates phone, code and password input, sends a code request with
 * a 120-second button countdown, and submits the registration. RegisterCodeCallback and
 * RegisterCountdown both end in resetCodeButton, and RegisterCallback passes the new token to
 * saveTokenAndFinish. Every exit goes through leave(), which also opens MainActivity when the
 * screen was started with ismainback "1" or after a successful registration.
 */
package com.baidu.tryplaybox.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.request.RegisterRequest;
import com.baidu.tryplaybox.account.request.SendCodeRequest;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.AccountTokenStore;
import com.baidu.tryplaybox.account.utils.InputValidator;
import com.baidu.tryplaybox.util.StringUtils;

public class UserRegisterActivity extends AbsTitleActivity {
    private View phoneClearView;
    private EditText phoneInput;
    private EditText codeInput;
    private EditText inviteInput;
    /**
     * Package-visible so RegisterCountdown can change its text.
     */
    Button codeButton;

    private View passwordClearView;
    private EditText passwordInput;

    /**
     * When true, leave() opens MainActivity before finishing; it is set from the launch extra and
     * again after registration.
     */
    private boolean fromMainBack;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            final String isMainBack = intent.getStringExtra("ismainback");
            // "1".equals also covers a missing extra: null gives false.
            fromMainBack = "1".equals(isMainBack);
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_user_register);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_register_layout;
    }

    @Override
    protected void initViews(View root) {
        // The result defaults to cancelled, so a caller waiting for a result sees RESULT_CANCELED
        // unless saveTokenAndFinish replaces it with RESULT_OK.
        setResult(RESULT_CANCELED);
        phoneClearView = root.findViewById(R.id.phone_x);
        phoneInput = root.findViewById(R.id.phone);
        InputValidator.bindClearButton(phoneInput, phoneClearView);
        codeInput = root.findViewById(R.id.code);
        inviteInput = root.findViewById(R.id.invite);

        codeButton = root.findViewById(R.id.code_get);
        // startCountdown removes this listener and resetCodeButton puts it back, so taps are
        // ignored during a countdown.
        codeButton.setOnClickListener(this);

        passwordClearView = root.findViewById(R.id.password_x);
        passwordInput = root.findViewById(R.id.password);
        InputValidator.bindPasswordFormat(passwordInput, passwordClearView);

        setClickListeners(root, new int[]{R.id.commit});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.code_get:
                sendCode();
                break;
            case R.id.commit:
                submitRegister();
                break;
        }
    }

    @Override
    protected void onBackClick() {
        leave();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        leave();
    }

    private void leave() {
        if (fromMainBack){
            MainActivity.open(this, 0);
        }
        finish();
    }

    private void sendCode() {
        if (!InputValidator.validatePhone(this, phoneInput)) {
            InputValidator.focusInput(phoneInput);
            return;
        }
        // The countdown starts before the request, so the button is disabled at once; a failed
        // send resets it through RegisterCodeCallback.
        startCountdown();
        SendCodeRequest.create(this, 1, phoneInput.getText().toString()).send(new RegisterCodeCallback(this));
        InputValidator.focusInput(codeInput);
    }

    private void submitRegister() {
        // Fields are checked in order phone, code, password; the first one that fails gets focus
        // and nothing is sent.
        if (!InputValidator.validatePhone(this, phoneInput)) {
            InputValidator.focusInput(phoneInput);
            return;
        } else if (!InputValidator.validateCode(this, codeInput)) {
            InputValidator.focusInput(codeInput);
            return;
        } else if (!InputValidator.validatePassword(this, passwordInput)) {
            InputValidator.focusInput(passwordInput);
            return;
        }

        showLoading();
        // All fields go through nullToEmpty, so the password is sent as at login and matches there.
        // The invite code is sent unvalidated, even when empty.
        RegisterRequest request = RegisterRequest.create(
                this,
                StringUtils.nullToEmpty(phoneInput.getText().toString()),
                StringUtils.nullToEmpty(passwordInput.getText().toString()),
                StringUtils.nullToEmpty(codeInput.getText().toString()),
                StringUtils.nullToEmpty(inviteInput.getText().toString()));
        addRequest(request.send(new RegisterCallback(this)));
    }

    void saveTokenAndFinish(AccountToken token) {
        Intent intent = new Intent();
        intent.putExtra("token", token);
        setResult(RESULT_OK, intent);
        // Set so that leave() opens MainActivity after registering even when the screen was not
        // started with ismainback "1".
        fromMainBack = true;
        // The uid is recorded, and the token is set in AccountManager and saved before
        // updateAccount runs and the screen is left.
        AppContext.setRegisteredUid(token.getUid());
        AccountManager.getInstance().setAccountToken(token);
        AccountTokenStore.save(this, token);
        AccountManager.getInstance().updateAccount(this, token);
        leave();
    }

    /// Validation code
    Runnable countdownRunnable = new RegisterCountdown(this);
    /**
     * Seconds left on the code button: set to 120 by startCountdown and lowered once per tick by
     * RegisterCountdown.
     */
    int countdown;

    private void startCountdown() {
        codeButton.setBackgroundResource(R.drawable.selector_grayround_btn);
        countdown = 120;
        codeButton.setText(getString(R.string.wait_seconds, countdown));
        // The first tick comes after one second; the button reads 120, then 119, and so on until
        // the run that reaches 0 resets it.
        postDelayed(countdownRunnable, 1000L);
        codeButton.setOnClickListener(null);
    }

    void resetCodeButton() {
        // Pending ticks are removed first, so an early reset after a failed send leaves no queued
        // run to overwrite the restored text.
        removePendingCallback(countdownRunnable);
        codeButton.setText(R.string.obtion_validate_number);
        codeButton.setBackgroundResource(R.drawable.selector_redround_btn);
        codeButton.setOnClickListener(this);
    }
}
