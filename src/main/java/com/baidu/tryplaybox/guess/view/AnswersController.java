/*
 * A vertical list of AnswerView rows for one SubjectStep. It tracks the selected answer ids in the
 * order they were picked and reports their count. setStep rebuilds the rows and clears the
 * selection. Each row's toggle calls onAnswerChanged, which enforces single choice by toggling
 * earlier picks off. showResult passes one id list to every row.
 */
package com.baidu.tryplaybox.guess.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.baidu.tryplaybox.guess.model.AnswerModel;
import com.baidu.tryplaybox.guess.model.SubjectStep;

import java.util.ArrayList;
import java.util.List;

public class AnswersController extends LinearLayout implements AnswerView.AnswerChangeListener {

    /**
     * Holds answer ids and is kept in step with the rows' selected flags by each toggle callback.
     */
    private List<Integer> selectedAnswers = new ArrayList<Integer>();
    private SubjectStep step;
    private OnAnswerNumberListener listener;

    private boolean singleChoice;

    public AnswersController(Context context) {
        super(context);
        init();
    }

    public AnswersController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setStep(SubjectStep step) {
        this.step = step;
        // A stepType of 1 means single choice; any other value allows several picks.
        singleChoice = this.step.stepType == 1;
        setAnswers(this.step.answers);
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    private void setAnswers(List<AnswerModel> answers) {
        removeAllViews();
        // Clearing the list and reporting 0 before adding rows keeps the count in line with the
        // new rows, which all start unselected. The listener must be set before setStep to hear
        // this reset.
        selectedAnswers.clear();
        if (listener != null) {
            listener.onAnswerNumberChanged(0);
        }

        for (AnswerModel answer : answers) {
            AnswerView answerView = new AnswerView(getContext(), answer);
            answerView.setOnAnswerChangeListener(this);
            addView(answerView);
        }
    }

    /**
     * Returns the live list itself, so a caller that changes it changes the controller's state.
     */
    public List<Integer> getSelectedAnswers() {
        return this.selectedAnswers;
    }

    public void showResult(List<Integer> answerIds) {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because setAnswers adds only AnswerView children.
            AnswerView answerView = (AnswerView) getChildAt(i);
            answerView.showResult(answerIds);
        }
    }

    /**
     * Returns the first row with that id, or null if there is none.
     */
    private AnswerView findAnswerView(int answerId) {
        for (int i = 0; i < getChildCount(); i++) {
            AnswerView view = (AnswerView) getChildAt(i);
            if (view.getAnswer().answerId == answerId) {
                return view;
            }
        }

        return null;
    }

    @Override
    public void onAnswerChanged(int answerId, boolean selected) {
        if (selected) {
            // Example in single choice: A (id 3) is selected, and B (id 4) is tapped. B toggles on
            // and calls back with 4 while the list is [3]. The loop toggles A off, which calls
            // back with (3, false), removes 3 and reports 0. Then 4 is added, giving [4], and 1 is
            // reported.
            if (singleChoice && selectedAnswers.size() > 0) {
                // Single choice: deselect the previous answers; toggling removes them from the list, so iterate a copy
                for (Integer selectedAnswer : new ArrayList<Integer>(selectedAnswers)) {
                    AnswerView answerView = findAnswerView(selectedAnswer);
                    if (answerView != null) {
                        answerView.toggle();
                    }
                }
            }
            selectedAnswers.add(answerId);
        } else {
            // Integer.valueOf makes remove match by value instead of treating answerId as an
            // index.
            selectedAnswers.remove(Integer.valueOf(answerId));
        }

        if (listener != null) {
            listener.onAnswerNumberChanged(selectedAnswers.size());
        }
    }

    public interface OnAnswerNumberListener {
        void onAnswerNumberChanged(int number);
    }

    public void setOnAnswerNumberListener(OnAnswerNumberListener listener) {
        this.listener = listener;
    }
}
