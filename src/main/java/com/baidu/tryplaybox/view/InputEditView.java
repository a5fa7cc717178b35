/*
 * Form row for one text task attribute: a label, a required mark and an EditText, all set up from
 * a TaskSortable. setTaskAttrItem must run before validate or getInputMapValue, since both read
 * taskAttr. validate shows the hint as a toast and focuses the field when a required value is
 * empty. getInputMapValue returns the text keyed by the attribute id. MaxLengthFilter rejects
 * insertions past the attribute's length and shows a toast.
 */
package com.baidu.tryplaybox.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.task.data.TaskSortable;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class InputEditView extends LinearLayout {

    private View redLogo;
    private TextView labelView;
    EditText inputView;
    private TaskSortable taskAttr;

    public InputEditView(Context context) {
        super(context);
        initViews(context);
    }

    public InputEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * 初始化view
     */
    private void initViews(Context context) {
        // Inflating with a null parent ignores the layout's own layout params, so the root is
        // added below with explicit MATCH_PARENT params.
        View root = LayoutInflater.from(context)
                .inflate(R.layout.view_input_edit_layout, null);
        redLogo = root.findViewById(R.id.edit_red_logo);
        labelView = root.findViewById(R.id.edit_label_name);
        inputView = root.findViewById(R.id.edit_input);
        // Clears any existing children, so the inflated root is this layout's only child.
        removeAllViews();
        addView(root,
                new android.widget.LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 绑定item
     */
    public void setTaskAttrItem(TaskSortable taskAttr) {
        this.taskAttr = taskAttr;
        // Status ATTR_REQUIRED marks the field as required: shown by the red mark here and enforced
        // in validate.
        if (this.taskAttr.status == TaskSortable.ATTR_REQUIRED) {
            //是否必须输入
            redLogo.setVisibility(View.VISIBLE);
        } else {
            redLogo.setVisibility(View.INVISIBLE);
        }
        //设置提示
        labelView.setText(StringUtils.nullToEmpty(this.taskAttr.name));
        inputView.setHint(StringUtils.nullToEmpty(this.taskAttr.hint));
        // A length of 0 or less adds no filter, so the field is left without a length limit.
        if (this.taskAttr.length > 0) {
            inputView.setFilters(new InputFilter[]{new MaxLengthFilter(this.taskAttr.length)});
        }
        // For select-type attributes, the input type and key listener are replaced, so typed keys
        // go to SelectKeyListener.
        if (this.taskAttr.type == TaskSortable.TYPE_SELECT) {
            //不可输入
            inputView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            inputView.setKeyListener(new SelectKeyListener(this));
        }
    }

    /**
     * 输入校验
     */
    public boolean validate() {
        boolean result = true;
        String input = inputView.getText().toString();
        // Only a required attribute can fail. An optional one always passes, even when empty.
        if (taskAttr.status == TaskSortable.ATTR_REQUIRED
                && StringUtils.isEmpty(input)) {
            //校验必须参数，显示提示
            ToastUtils.showToast(getContext(), StringUtils.nullToEmpty(taskAttr.hint));
            // Making the field focusable again before requestFocus lets focus land on it after the
            // toast.
            inputView.setFocusable(true);
            inputView.setFocusableInTouchMode(true);
            inputView.requestFocus();
            result = false;
        }
        return result;
    }

    /**
     * 返回输入
     */
    public Map<String, Object> getInputMapValue() {
        Map<String, Object> result = new HashMap<String, Object>();
        String input = inputView.getText().toString();
        // Single-entry map keyed by the attribute id as text. Example: attrId 7 with input "abc"
        // gives {"7": "abc"}.
        result.put(String.valueOf(taskAttr.attrId), input);
        return result;
    }

    /**
     * 输入长度限制filter
     */
    private class MaxLengthFilter implements InputFilter {
        private int maxLength;

        public MaxLengthFilter(int len) {
            maxLength = len;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
            // Compares the length left after the replaced span plus the inserted length, and drops
            // the insertion entirely on overflow. Example: max 10, text of 8, paste of 3 inserts
            // nothing and shows a toast.
            int original = dest.length() - (dend - dstart);
            int input = end - start;

            if (original + input > maxLength) {
                //超过最大长度限制，舍弃本次输入
                String errLenStr = String.valueOf(taskAttr.length);
                String errorStr = String.format(getContext().getString(R.string.text_task_commit_error_length),
                        StringUtils.nullToEmpty(taskAttr.name), errLenStr);
                ToastUtils.showToast(getContext(), errorStr);
                // Returning an empty string discards the whole insertion; returning source
                // unchanged accepts it as typed.
                source = "";
            }
            return source;
        }
    }
}
