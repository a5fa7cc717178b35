/*
 * Completes account info when a phone number is already known. It shows that phone, takes a new
 * password, and sends RegisterRequest with the info key and password to MakeupWithPhoneCallback.
 * start packs the phone and key as intent extras, and initData reads them back. If the phone is
 * empty, initData also opens the no-phone screen. A guide popup is posted 100 ms later while its
 * stored flag is still 0, and the back key dismisses a showing guide before it closes the screen.
 */
package com.baidu.tryplaybox.account;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.tryplaybox.Preferences;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.account.request.RegisterRequest;
import com.baidu.tryplaybox.account.utils.InputValidator;
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.util.StringUtils;

import org.apache.http.message.BasicNameValuePair;

/**
 * 完善信息（已有手机号）
 *
 */

public class UserMakeupInfoWithPhoneActivity extends AbsTitleActivity {

    /**
     * Both values come from the launching intent. infoKey is what submit sends with the password.
     */
    private String phone;
    private String infoKey;
    private TextView phoneText;
    EditText passwordEdit;
    private Button submitButton;
    ScrollView scrollView;
    PopupWindow guidePopup;

    public static void start(Context context, String phone, String infoKey) {
        // These extras are read back in initData under "info_phone" and "info_key".
        ActivityLauncher.startActivity(context, UserMakeupInfoWithPhoneActivity.class, new BasicNameValuePair
                ("info_phone", phone), new BasicNameValuePair("info_key", infoKey));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_makeup_info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mackup_info_with_phone_layout;
    }

    @Override
    protected void initViews(View contentView) {
        phoneText = contentView.findViewById(R.id.tv_phone);
        submitButton = contentView.findViewById(R.id.btn_do);
        scrollView = contentView.findViewById(R.id.sv_main);
        passwordEdit = contentView.findViewById(R.id.et_pwd);
        // TYPE_CLASS_TEXT without a password variation, so the password is shown as it is typed.
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        InputValidator.bindPasswordFormat(passwordEdit, null);
        // Only the password field controls the submit button, and no other fields are passed.
        InputValidator.bindButtonEnabler(passwordEdit, null, submitButton,
                R.drawable.selector_gray_btn, R.drawable.selector_blue_btn);

        // This shows whatever phone holds, so it depends on initData having filled it first.
        phoneText.setText(phone);
        setClickListeners(contentView, R.id.btn_do);

        // This key differs from the no-phone screen's key, so each screen tracks its own guide.
        int showFresh = (int) Preferences.get("fresh_guide_makeup_info_with_phone_12", 0);
        if (showFresh == 0) {
            showGuide();
        } else {
            if (guidePopup != null
                    && guidePopup.isShowing()) {
                guidePopup.dismiss();
            }
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("info_phone");
            // startActivityWithParams opens UserMakeupInfoNoPhoneActivity. Execution continues
            // afterwards, and infoKey is still read.
            if (StringUtils.isEmpty(phone)) {
                startActivityWithParams(UserMakeupInfoNoPhoneActivity.class);
            }
            infoKey = intent.getStringExtra("info_key");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_do:
                submit();
                break;
            default:
                break;
        }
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

    private void submit() {
        // Only the password is validated, because the phone comes from the intent and cannot be
        // edited here.
        if (!InputValidator.validatePassword(this, passwordEdit)) {
            InputValidator.focusInput(passwordEdit);
            return;
        }

        showLoading();
        String password = passwordEdit.getText().toString();
        // The request carries infoKey and the password, and no phone.
        RegisterRequest.create(this, infoKey, password).send(new MakeupWithPhoneCallback(this));
    }

    private void showGuide() {
        postDelayed(new MakeupWithPhoneGuideShower(this), 100);
    }
}
