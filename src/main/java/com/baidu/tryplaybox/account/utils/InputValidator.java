/*
 * Wires account-form fields to their clear controls and submit buttons, and checks phone, SMS code
 * and password input. The bind methods attach a click listener to the clear control and a
 * TextWatcher to the field. Each validate method shows a toast for the first rule that fails and
 * returns false, or returns true when all rules pass.
 */
package com.baidu.tryplaybox.account.utils;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {
    /**
     * 绑定输入框事件和清除按钮
     */
    public static void bindClearButton(EditText editText, final View clearView){
        if(editText != null){
            if(clearView != null){
                // The click listener is attached only when a control exists, but the watcher below
                // is added either way and tolerates a null control.
                clearView.setOnClickListener(new ClearViewOnClickListener(clearView, editText));
            }
            
            editText.addTextChangedListener(new ClearVisibilityWatcher(clearView, editText));
        }
    }

    /**
     * 绑定格式化字符
     */
    public static void bindPasswordFormat(EditText passwordInput, final View clearView) {
        if(passwordInput != null){
            if(clearView != null){
                // PasswordFormatWatcher receives the control, which may be null.
                clearView.setOnClickListener(new ClearTextOnClickListener(clearView, passwordInput));
            }
            passwordInput.addTextChangedListener(new PasswordFormatWatcher(passwordInput, clearView));
        }
    }

    /**
     * 绑定按钮事件
     */
    public static void bindButtonEnabler(EditText editText,
            final View clearView, Button button, int bgDrawableStart,
            int bgDrawableEnabled, EditText... editTexts) {
        // Callers pass the start drawable before the enabled one, while ButtonEnableWatcher's
        // constructor takes the enabled drawable first, so the arguments are reordered here.
        // Calling with no extra fields gives an empty editTexts array, so only editText gates the
        // button.
        if (editText != null) {
            if (clearView != null) {
                clearView.setOnClickListener(new ClearEditOnClickListener(clearView, editText));
            }
            editText.addTextChangedListener(new ButtonEnableWatcher(editText,
                    clearView, button, editTexts, bgDrawableEnabled,
                    bgDrawableStart));
        }
    }

    /** 获取焦点 */
    public static void focusInput(EditText editText) {
        // requestFocus fails on a view that is not focusable, so both focus flags are set first.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /** 验证手机号码 */
    public static boolean validatePhone(Context context, EditText accountInput) {
        // The rules are checked in order and only the first failure is shown: empty, then length
        // not 11, then StringUtils.isPhoneNumber. For example, "12345" fails the length check and
        // shows input_phone_size_tip.
        String phone = accountInput.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast(context,
                    R.string.input_phone_null_tip);
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.showToast(context,
                    R.string.input_phone_size_tip);
            return false;
        } else if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast(context,
                    R.string.input_phone_format_tip);
            return false;
        }
        return true;
    }

    /** 验证短信验证码 */
    public static boolean validateCode(Context context, EditText codeInput) {
        // Only checks that the code is non-empty; its length and characters are not checked.
        String code = codeInput.getText().toString();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showToast(context, 
                    R.string.input_code_null_tip);
            return false;
        }
        return true;
    }

    /** 验证密码 */
    public static boolean validatePassword(Context context, EditText pwdInput) {
        String pwd = pwdInput.getText().toString();

        // The length must be 6 to 16 characters inclusive, and then only ASCII letters and digits
        // are allowed. "abc_123" passes the length check, but stripInvalidChars gives "abc123",
        // which differs, so input_password_error_tip is shown.
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showToast(context,
                    R.string.input_password_null_tip);
            return false;
        } else if (pwd.length() < 6) {
            ToastUtils.showToast(context,
                    R.string.input_password_lack_tip);
            return false;
        } else if (pwd.length() > 16) {
            ToastUtils.showToast(context,
                    R.string.input_password_exceed_tip);
            return false;
        } else if (!pwd.equalsIgnoreCase(stripInvalidChars(pwd))) {
            ToastUtils.showToast(context,
                    R.string.input_password_error_tip);
            return false;
        }
        return true;
    }

    /**
     * Deletes every character outside a-z, A-Z and 0-9, then trims. The pattern is compiled again
     * on each call.
     */
    static String stripInvalidChars(String str) {
        String pattern = "[^a-zA-Z0-9]";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
