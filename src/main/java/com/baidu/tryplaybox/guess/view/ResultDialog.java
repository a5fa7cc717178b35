/*
 * A modal summary of a finished task: the reward, the app name, and the counts of right and wrong
 * answers, all fixed in the constructor. Touching outside does not cancel it; tapping its content
 * root dismisses it through DismissClickListener.
 */
package com.baidu.tryplaybox.guess.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.tryplaybox.R;

public class ResultDialog extends Dialog {
    private View root;
    private TextView diamondText;
    private TextView rightText;
    private TextView wrongText;
    private TextView nameText;

    public ResultDialog(Context context, String appName, int reward, int correct, int wrong) {
        super(context, R.style.transparent_dialog_style);
        // The content must be set before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.dialog_result_layout);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        // A wrap-content window sizes the dialog to its layout instead of the theme's default
        // width.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        root = findViewById(R.id.root);
        diamondText = findViewById(R.id.result_diamond);
        rightText = findViewById(R.id.right);
        wrongText = findViewById(R.id.wrong);
        nameText = findViewById(R.id.name);

        diamondText.setText(context.getString(R.string.guess_reward, reward));
        nameText.setText(appName);
        // The count is followed by the suffix string: a correct value of 3 gives "3" plus that
        // string.
        rightText.setText(correct + context.getString(R.string.question));
        wrongText.setText(wrong + context.getString(R.string.question));

        root.setOnClickListener(new DismissClickListener(this));
    }
}
