/*
 * Builds the sign-in button and moves it through three states based on signStatus and bonusStatus:
 * blue to sign, red to claim a bonus, and gray when finished. Clicks call doSign or doBonus, each
 * of which sends a request. The matching SignCallback or BonusCallback then redraws signButton and
 * reads these package-private fields directly, so createView must run before any click or
 * response. The callback field links back to the screen until detach clears it.
 */
package com.baidu.tryplaybox.signin.button;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.signin.request.BonusRequest;
import com.baidu.tryplaybox.signin.request.SignRequest;

public class SignButtonHolder {
    public interface Callback {
        void setSignCount(int signCount);

        void onError();
    }

    Context context;
    Button signButton;
    /**
     * 0 means not yet signed, and any other value counts as signed.
     */
    int signStatus;
    /**
     * 1 means a bonus can be claimed. This value is consulted only when signStatus is not 0.
     */
    int bonusStatus;
    Callback callback;

    public SignButtonHolder(Context context) {
        this.context = context;
    }

    public View createView(Context context, int signStatus, int bonusStatus, Callback callback) {
        this.signStatus = signStatus;
        this.bonusStatus = bonusStatus;
        this.callback = callback;

        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated with no parent, and the caller adds the returned view to its own
        // container.
        View view = inflater.inflate(R.layout.include_signin_btn_view, null);
        signButton = view.findViewById(R.id.btn_operation);

        signButton.setOnClickListener(null);

        // signStatus is checked first. With signStatus 0 and bonusStatus 1 the button is the blue
        // sign button, not the red bonus one. signStatus 1 with bonusStatus 1 gives red, and 1
        // with 0 gives gray.
        if (this.signStatus == 0) {
            signButton.setBackgroundResource(R.drawable.selector_blue_btn);
            signButton.setText(R.string.text_signin_dosignin);
            signButton.setOnClickListener(new SignClickListener(this));
        } else {
            if (this.bonusStatus == 1) {
                signButton.setBackgroundResource(R.drawable.selector_red_btn);
                signButton.setText(R.string.text_signin_dobonus);
                signButton.setOnClickListener(new BonusClickListener(this));
            } else {
                signButton.setBackgroundResource(R.drawable.selector_gray_btn);
                signButton.setText(R.string.text_signin_signined);

                signButton.setOnClickListener(null);
            }
        }

        return view;
    }

    /**
     * Clearing callback makes SignCallback skip setSignCount and onError for any response that
     * arrives later.
     */
    public void detach() {
        if (callback != null) {
            callback = null;
        }
    }

    final void doSign() {
        int uid = AccountManager.getInstance().getUid(context);
        // Nothing is sent when the uid is zero or less or when the state is already signed.
        if (uid <= 0 || signStatus != 0) {
            return;
        }

        SignRequest.create(context, uid).send(new SignCallback(this));
    }

    final void doBonus() {
        int uid = AccountManager.getInstance().getUid(context);
        // The claim is sent only when bonusStatus is exactly 1.
        if (uid <= 0 || bonusStatus != 1) {
            return;
        }

        BonusRequest.create(context, uid).send(new BonusCallback(this));
    }
}
