/*
 * Lets a user set a new password by entering a phone number, a code requested for that number, and
 * the new password. The get-code button checks the phone, starts a 120-second countdown that
 * detaches the button's click listener, and sends SendCodeRequest. resetGetCodeButton cancels the
 * pending countdown tick and attaches the listener again. The commit button starts disabled, and
 * bindButtonEnabler ties its state to the three fields. On commit each field is validated in turn,
 * then FindPwdRequest is sent and SetPasswordCallback handles the answer.
 */
package com.baidu.tryplaybox.account;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.account.request.FindPwdRequest;
import com.baidu.tryplaybox.account.request.SendCodeRequest;
import com.baidu.tryplaybox.account.utils.InputValidator;
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.util.StringUtils;

public class UserFindPasswordActivity extends AbsTitleActivity {

    private EditText phoneEdit;
    private View phoneClearView;
    private View passwordClearView;
    private EditText codeEdit;
    private EditText passwordEdit;
    private Button commitButton;

    /**
     * These fields are package-visible. FindPasswordCountdown is built with this activity, and
     * countdownTask is what startCountdown posts and resetGetCodeButton removes.
     */
    Button getCodeButton;
    int countdownSeconds;
    /**
     * One task instance serves every countdown, so removePendingCallback can cancel it by
     * identity.
     */
    Runnable countdownTask = new FindPasswordCountdown(this);

    public static void start(Context context) {
        ActivityLauncher.startActivity(context, UserFindPasswordActivity.class);
    }
    @Override
    protected String getTitleText() {
        return getString(R.string.title_find_password);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password_layout;
    }

    @Override
    protected void initViews(View contentView) {
        phoneClearView = contentView.findViewById(R.id.phone_x);
        phoneEdit = contentView.findViewById(R.id.phone);
        codeEdit = contentView.findViewById(R.id.code);
        getCodeButton = contentView.findViewById(R.id.code_get);
        // This listener is set directly rather than through setClickListeners, because
        // startCountdown clears it and resetGetCodeButton sets it again.
        getCodeButton.setOnClickListener(this);
        passwordClearView = contentView.findViewById(R.id.password_x);
        passwordEdit = contentView.findViewById(R.id.password);
        InputValidator.bindPasswordFormat(passwordEdit, passwordClearView);
        commitButton = contentView.findViewById(R.id.commit);
        // Each of the three binds below watches one field and passes the other two, so an edit to
        // any field can change the commit button.
        commitButton.setEnabled(false);
        // Only the phone field passes a clear view here, because the password's clear view is
        // already bound through bindPasswordFormat.
        InputValidator.bindButtonEnabler(phoneEdit, phoneClearView, commitButton,
                R.drawable.selector_gray_btn, R.drawable.selector_blue_btn, passwordEdit, codeEdit);
        InputValidator.bindButtonEnabler(codeEdit, null, commitButton,
                R.drawable.selector_gray_btn, R.drawable.selector_blue_btn, phoneEdit, passwordEdit);
        InputValidator.bindButtonEnabler(passwordEdit, null, commitButton,
                R.drawable.selector_gray_btn, R.drawable.selector_blue_btn, phoneEdit, codeEdit);

        setClickListeners(contentView, R.id.commit);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.commit:
                submit();
                break;
            case R.id.code_get:
                sendCode();
                break;
            default:
                break;
        }
    }

    private void sendCode() {
        // If the phone is invalid, focus goes to the phone field and no countdown starts.
        if (!InputValidator.validatePhone(this, phoneEdit)) {
            InputValidator.focusInput(phoneEdit);
            return;
        }
        // The countdown starts before the request is sent, so the button is locked while the
        // request is still in flight.
        startCountdown();
        final String phone = phoneEdit.getText().toString();
        SendCodeRequest.create(this, 2, phone).send(new FindPasswordCodeCallback(this));
        // Focus moves to the code field right after sending, without waiting for the reply.
        InputValidator.focusInput(codeEdit);
    }

    private void submit() {
        // The checks run phone, then code, then password. The first one that fails takes focus and
        // nothing is sent.
        if (!InputValidator.validatePhone(this, phoneEdit)) {
            InputValidator.focusInput(phoneEdit);
            return;
        }
        if (!InputValidator.validateCode(this, codeEdit)) {
            InputValidator.focusInput(codeEdit);
            return;
        }
        if (!InputValidator.validatePassword(this, passwordEdit)) {
            InputValidator.focusInput(passwordEdit);
            return;
        }

        showLoading();
        String phone = StringUtils.nullToEmpty(phoneEdit.getText().toString());
        String code = StringUtils.nullToEmpty(codeEdit.getText().toString());
        // The password goes through nullToEmpty like the phone number and code, as at login, so
        // the new password matches there.
        String password = StringUtils.nullToEmpty(passwordEdit.getText().toString());
        // addRequest registers the request with the activity, and SetPasswordCallback receives the
        // result.
        addRequest(FindPwdRequest.create(this, phone, code, password).send(new SetPasswordCallback(this)));
    }

    /**
     * Only closes the screen.
     */
    protected void leave() {
        finish();
    }

    private void startCountdown() {
        getCodeButton.setBackgroundResource(R.drawable.selector_grayround_btn);
        // For example, the button first shows the wait_seconds text for 120, and the first
        // countdown tick runs 1000 ms later.
        countdownSeconds = 120;
        getCodeButton.setText(getString(R.string.wait_seconds, countdownSeconds));
        postDelayed(countdownTask, 1000L);
        // With the listener removed, taps during the countdown never reach onClick, so no repeat
        // request can be sent.
        getCodeButton.setOnClickListener(null);
    }

    final void resetGetCodeButton () {
        // The pending tick is removed first so the countdown cannot overwrite the reset text
        // afterwards.
        removePendingCallback(countdownTask);
        getCodeButton.setText(R.string.obtion_again);
        getCodeButton.setBackgroundResource(R.drawable.selector_redround_btn);
        getCodeButton.setOnClickListener(this);
    }


}
