/*
 * Feedback form with a message, an unchecked contact field and a type chooser. The chooser shows
 * the current type in type1View. Tapping it toggles the panel holding the other two types, and
 * tapping one of those swaps its text with type1View and closes the panel. On commit the message
 * must hold non-blank text, and the chosen type is sent as its 1-based position in the
 * feedback_type string array.
 */
package com.baidu.tryplaybox.personal;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.personal.api.SubmitQuestion;
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends AbsTitleActivity {
    private EditText messageInput;
    private EditText contactInput;

    private TextView type1View;
    private TextView type2View;
    private TextView type3View;
    /**
     * Tracks whether typesLayout is showing, so that tapping type_1 alternates between open and
     * closed.
     */
    private boolean typesExpanded;
    private ViewGroup typesLayout;

    /**
     * Type labels in resource order, used on commit to turn the shown label back into a number.
     */
    private List<String> typeList = new ArrayList<String>();

    public static void start(Context context) {
        ActivityLauncher.startActivity(context, FeedbackActivity.class);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.personal_feedback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_layout;
    }

    @Override
    protected void initViews(View view) {
        setClickListeners(view, R.id.commit, R.id.type_1, R.id.type_2, R.id.type_3);

        for (String type : getResources().getStringArray(R.array.feedback_type)) {
            typeList.add(type);
        }
        type1View = view.findViewById(R.id.type_1);
        type2View = view.findViewById(R.id.type_2);
        type3View = view.findViewById(R.id.type_3);
        typesLayout = view.findViewById(R.id.types_layout);
        contactInput = view.findViewById(R.id.contact_information);
        messageInput = view.findViewById(R.id.feedback_message);
        // Caps the message at 100 characters as it is typed.
        messageInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
        messageInput.addTextChangedListener(new FeedbackTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.commit:
            if (checkInput()) {
                SubmitQuestion.create(this, AccountManager.getInstance().getUid(this),
                        messageInput.getText().toString(), contactInput.getText().toString(),
                        typeList.indexOf(type1View.getText().toString()) + 1)
                        .send(new FeedbackCommitCallback(this));
            }
            break;
        case R.id.type_1:
            if (!typesExpanded) {
                typesExpanded = true;
                typesLayout.setVisibility(View.VISIBLE);
            } else {
                typesExpanded = false;
                typesLayout.setVisibility(View.GONE);
            }
            break;
        case R.id.type_2: {
            CharSequence type = type1View.getText();
            // Swapping rather than copying keeps all three labels on screen, one in each view.
            type1View.setText(type2View.getText());
            type2View.setText(type);
            typesExpanded = false;
            typesLayout.setVisibility(View.GONE);
        }
            break;
        case R.id.type_3: {
            CharSequence type = type1View.getText();
            type1View.setText(type3View.getText());
            type3View.setText(type);
            typesExpanded = false;
            typesLayout.setVisibility(View.GONE);
        }
            break;
        default:
            break;
        }
    }

    private boolean checkInput() {
        boolean result = true;
        // Trimming first means a message of only spaces is rejected like an empty one.
        if (TextUtils.isEmpty(messageInput.getText().toString().trim())) {
            ToastUtils.showToast(this, R.string.input_feedback_message);
            result = false;
        }
        return result;
    }
}
