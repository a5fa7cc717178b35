/*
 * One tappable answer option that shows its letter and title. Its selected state recolors the row
 * and notifies a listener. Clicks reach toggle through AnswerClickListener, and AnswersController,
 * as the listener, may toggle other rows back off. showResult locks the row and marks a selected
 * answer with a right or wrong icon.
 */
package com.baidu.tryplaybox.guess.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.guess.model.AnswerModel;

import java.util.List;

public class AnswerView extends FrameLayout {
    private AnswerModel answer;
    private View root;
    private TextView orderText;
    private TextView titleText;
    private ImageView resultIcon;
    /**
     * Starts as false; only toggle changes it.
     */
    private boolean selected;

    private AnswerChangeListener changeListener;

    public AnswerView(Context context, AnswerModel answer) {
        super(context);
        this.answer = answer;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to root inflates the layout into this FrameLayout, so the findViewById calls
        // below search the inflated children.
        inflater.inflate(R.layout.view_answer_item_layout, this, true);
        root = findViewById(R.id.root);
        orderText = findViewById(R.id.answer_order);
        orderText.setText(answer.label);
        titleText = findViewById(R.id.answer_title);
        titleText.setText(answer.title);
        resultIcon = findViewById(R.id.answer_result);

        setOnClickListener(new AnswerClickListener(this));
    }

    public AnswerModel getAnswer() {
        return this.answer;
    }

    /**
     * AnswersController also calls this directly to deselect, which fires the listener again with
     * selected set to false. There is no enabled check here; only the click path checks it.
     */
    public void toggle() {
        this.selected = !selected;
        // Selected rows use the header background with white text. Unselected rows use a white
        // background with the primary and secondary text colors.
        root.setBackgroundResource(selected ? R.color.head_bg_color : R.color.white);
        orderText.setTextColor(getResources().getColor(selected ? R.color.white : R.color.text_primary_color));
        titleText.setTextColor(getResources().getColor(selected ? R.color.white : R.color.text_secondary_color));
        if (changeListener != null) {
            changeListener.onAnswerChanged(answer.answerId, selected);
        }
    }

    public boolean getSelected() {
        return selected;
    }

    public void setOnAnswerChangeListener(AnswerChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Only a selected row gets an icon. If selected answer 5 receives [5, 7], it shows right; if
     * answer 7 is unselected, it shows nothing.
     */
    public void showResult(List<Integer> selectedIds) {
        // Once the row is disabled, AnswerClickListener ignores further clicks.
        setEnabled(false);
        if (selected) {
            if (selectedIds.contains(answer.answerId)) {
                resultIcon.setImageResource(R.drawable.right);
            } else {
                resultIcon.setImageResource(R.drawable.wrong);
            }
        }
    }

    public interface AnswerChangeListener {
        void onAnswerChanged(int answerId, boolean selected);
    }

}
