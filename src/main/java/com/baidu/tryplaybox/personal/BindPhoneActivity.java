/*
 * Binds a phone number to the signed-in account in two steps. The obtain button sends the number
 * through BindPhone and starts a two-minute countdown on the button. The commit button then sends
 * the entered code through CodePhone. The result stays RESULT_CANCELED unless finishAsBound sets
 * RESULT_OK.
 */
package com.baidu.tryplaybox.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.personal.api.BindPhone;
import com.baidu.tryplaybox.personal.api.CodePhone;
import com.baidu.tryplaybox.util.ToastUtils;

import java.util.regex.Pattern;

public class BindPhoneActivity extends AbsTitleActivity {
    EditText phoneInput;
    private EditText codeInput;
    
    /**
     * Reports success to the caller, overriding the RESULT_CANCELED set in initViews.
     */
    protected void finishAsBound() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.personal_phone_bind);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_layout;
    }
    
    @Override
    protected void initViews(View view) {
        setClickListeners(view, R.id.commit, R.id.obtion);
        phoneInput = view.findViewById(R.id.phone);
        codeInput = view.findViewById(R.id.validate);
        obtainButton = view.findViewById(R.id.obtion);
        // Set up front, so leaving the screen any other way reports a cancel.
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.obtion:
            // The request is sent and the countdown started only for a number that passes
            // isValidPhone.
            if (isValidPhone(phoneInput.getText().toString())) {
                BindPhone.create(this, AccountManager.getInstance().getUid(this),
                        phoneInput.getText().toString()).send(new BindPhoneLoadCallback(this));
                startCountdown();
            } else {
                ToastUtils.showToast(this, R.string.input_phone_number_hint);
            }
            break;
        case R.id.commit:
            // The code is only checked for emptiness before it is sent.
            if (!TextUtils.isEmpty(codeInput.getText())) {
                CodePhone.create(this, AccountManager.getInstance().getUid(this),
                        codeInput.getText().toString()).send(new BindPhoneCallback(this));
            } else {
                ToastUtils.showToast(this, R.string.text_plz_enter_validate);
            }
            break;
        default:
            break;
        }
    }

    Button obtainButton;
    int countdown;
    /**
     * Greys the button, shows the 120-second wait text and posts the first tick one second later;
     * countdownTask runs the ticks themselves.
     */
    private void startCountdown() {
        obtainButton.setBackgroundResource(R.drawable.selector_grayround_btn);
        countdown = 2 * 60;
        obtainButton.setText(getString(R.string.wait_seconds, countdown));
        postDelayed(countdownTask, 1000);
    }

    Runnable countdownTask = new CountdownTask(this);

    /**
     * Removes any pending tick so the countdown stops, then restores the red button with the
     * try-again text.
     */
    final void resetCountdown() {
        removePendingCallback(countdownTask);
        obtainButton.setText(R.string.obtion_again);
        obtainButton.setBackgroundResource(R.drawable.selector_redround_btn);
    }

    /**
     * 验证手机号
     */
    public static boolean isValidPhone(String mobiles) {
        // Eleven digits starting with 1, the same rule as AddModifyAddressActivity.
        String telRegex = "^(1)\\d{10}$";
        return Pattern.compile(telRegex).matcher(mobiles).matches();
    }
}
