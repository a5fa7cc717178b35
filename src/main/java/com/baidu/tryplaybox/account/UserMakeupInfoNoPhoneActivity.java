/*
 * Completes account info when no phone number is known. The user enters a phone number, requests a
 * code for it and sets a password, and then RegisterRequest is sent with phone, password and code
 * to MakeupNoPhoneCallback. Getting a code checks the phone, starts a 120-second countdown that
 * detaches the button's listener, and sends SendCodeRequest. resetGetCodeButton restores the
 * button. On first display a guide is posted through MakeupNoPhoneGuideShower while a stored flag
 * is still 0. The back key dismisses a showing guide before it closes the screen, and onDestroy
 * cancels any pending countdown tick.
 */
package com.baidu.tryplaybox.account;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.baidu.tryplaybox.Preferences;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.account.request.RegisterRequest;
import com.baidu.tryplaybox.account.request.SendCodeRequest;
import com.baidu.tryplaybox.account.utils.InputValidator;

/**
 * 完善信息（无手机号）
 *
 */

public class UserMakeupInfoNoPhoneActivity extends AbsTitleActivity {

    private Button submitButton;
    private EditText codeEdit;
    private EditText passwordEdit;
    /**
     * These fields are package-visible. The helper objects created with this activity, such as the
     * countdown, the code callback and the guide shower, receive it as their only argument.
     */
    EditText phoneEdit;
    ScrollView scrollView;
    PopupWindow guidePopup;

    Button getCodeButton;
    int countdownSeconds;
    Runnable countdownTask = new MakeupNoPhoneCountdown(this);


    @Override
    protected String getTitleText() {
        return getString(R.string.title_makeup_info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mackup_info_no_phone_layout;
    }

    @Override
    protected void initViews(View contentView) {
        submitButton = contentView.findViewById(R.id.btn_do);
        getCodeButton = contentView.findViewById(R.id.btn_getcode);
        scrollView = contentView.findViewById(R.id.sv_main);
        phoneEdit = contentView.findViewById(R.id.et_phone);
        codeEdit = contentView.findViewById(R.id.et_code);
        passwordEdit = contentView.findViewById(R.id.et_pwd);
        // TYPE_CLASS_TEXT without a password variation, so the password is shown as it is typed.
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        InputValidator.bindPasswordFormat(passwordEdit, null);
        // Each bind watches one field and passes the other two, so an edit to any field can change
        // the submit button.
        InputValidator.bindButtonEnabler(phoneEdit, null, submitButton,
                R.drawable.selector_gray_btn, R.drawable.selector_blue_btn, passwordEdit, codeEdit);
        InputValidator.bindButtonEnabler(codeEdit, null, submitButton,
                R.drawable.selector_gray_btn, R.drawable.selector_blue_btn, phoneEdit, passwordEdit);
        InputValidator.bindButtonEnabler(passwordEdit, null, submitButton,
                R.drawable.selector_gray_btn, R.drawable.selector_blue_btn, phoneEdit, codeEdit);

        // The get-code button is registered here. startCountdown clears its listener and
        // resetGetCodeButton sets it again.
        setClickListeners(contentView, R.id.btn_do, R.id.btn_getcode);

        // The guide shows only while the stored value is 0, which is also the value returned when
        // the key is missing.
        int showFresh = (int) Preferences.get("fresh_guide_makeup_info_no_phone_12", 0);
        if (showFresh == 0) {
            showGuide();
        } else {
            // Once the flag is set, any guide that is still showing is closed.
            if (guidePopup != null && guidePopup.isShowing()) {
                guidePopup.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_do:
                submit();
                break;

            case R.id.btn_getcode:
                sendCode();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run phone, then password, then code. The first one that fails takes focus and
     * nothing is sent.
     */
    private void submit() {
        if (!InputValidator.validatePhone(this, phoneEdit)) {
            InputValidator.focusInput(phoneEdit);
            return;
        }
        if (!InputValidator.validatePassword(this, passwordEdit)) {
            InputValidator.focusInput(passwordEdit);
            return;
        }
        if (!InputValidator.validateCode(this, codeEdit)) {
            InputValidator.focusInput(codeEdit);
            return;
        }

        showLoading();
        String phone = phoneEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String code = codeEdit.getText().toString();
        // The request is sent directly with the raw field text, and MakeupNoPhoneCallback handles
        // the reply.
        RegisterRequest.create(this, phone, password, code).send(new MakeupNoPhoneCallback(this));
    }

    private void sendCode() {
        if (!InputValidator.validatePhone(this, phoneEdit)) {
            InputValidator.focusInput(phoneEdit);
            return;
        }

        startCountdown();
        final String phone = phoneEdit.getText().toString();
        SendCodeRequest.create(this, 1, phone).send(new MakeupNoPhoneCodeCallback(this));
        // Focus moves to the code field right after sending, without waiting for the reply.
        InputValidator.focusInput(codeEdit);
    }

    private void startCountdown() {
        getCodeButton.setBackgroundResource(R.drawable.selector_grayround_btn);
        // For example, the button first shows the wait_seconds text for 120, and the first tick
        // runs 1000 ms later.
        countdownSeconds = 120;
        getCodeButton.setText(getString(R.string.wait_seconds, countdownSeconds));
        postDelayed(countdownTask, 1000L);
        getCodeButton.setOnClickListener(null);
    }

    final void resetGetCodeButton() {
        // The pending tick is removed first so the countdown cannot overwrite the reset text
        // afterwards.
        removePendingCallback(countdownTask);
        getCodeButton.setText(R.string.obtion_again);
        getCodeButton.setBackgroundResource(R.drawable.selector_redround_btn);
        getCodeButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // A showing guide takes the first back press. Any exception from dismiss is printed and
        // kept from escaping.
        if ((guidePopup != null) && (guidePopup.isShowing())) {
            try {
                guidePopup.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Cancelling the tick keeps the countdown from touching the button after the screen is
            // gone. An exception here is printed so that super.onDestroy still runs.
            removePendingCallback(countdownTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void showGuide() {
        // The guide is posted to run 100 ms later rather than being shown directly inside
        // initViews.
        postDelayed(new MakeupNoPhoneGuideShower(this), 100);
    }
}
