/*
 * Shows one guessing task and walks the user through its questions. initData reads the task id,
 * and initViews binds the views and requests the task detail. TaskDetailCallback stores the result
 * in taskDetail and calls showTaskDetail, which fills the info panel. The task button then
 * switches to the question panel at the step already reached. Each submission passes through
 * AnswerSubmitCallback and AnswerResultRunnable, which share taskDetail, currentStep and the
 * package-private answer views with this activity.
 */
package com.baidu.tryplaybox.guess;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.guess.api.SubjectInfoRequest;
import com.baidu.tryplaybox.guess.api.SubmitSubjectRequest;
import com.baidu.tryplaybox.guess.model.SubjectStep;
import com.baidu.tryplaybox.guess.response.TaskDetailResult;
import com.baidu.tryplaybox.guess.view.AnswersController;
import com.baidu.tryplaybox.guess.view.ResultDialog;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.view.dialog.TipDialog;

import org.apache.http.message.BasicNameValuePair;

/**
 * 猜答案任务详情与答题界面
 */
public class GuessTaskDetailActivity extends AbsTitleActivity implements AnswersController.OnAnswerNumberListener {

    /**
     * 任务id
     */
    private int taskId;

    /**
     * The task id travels as a string extra and is parsed back in initData.
     */
    public static void start(Context context, int taskId) {
        ActivityLauncher.startActivity(context, GuessTaskDetailActivity.class,
                new BasicNameValuePair("task_id", String.valueOf(taskId)));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.guess);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guess_task_detail_layout;
    }

    @Override
    protected void initData() {
        try {
            // A missing or non-numeric extra is only logged, which leaves taskId at 0 for the
            // requests.
            taskId = Integer.parseInt(getIntent().getStringExtra("task_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(View container) {
        setActionTextWithSize(true, getString(R.string.guess_rule), true);

        setClickListeners(container, R.id.task_function, R.id.answer_function);

        taskInfoLayout = container.findViewById(R.id.task_info_layout);
        taskStepLayout = container.findViewById(R.id.task_step_layout);
        recommendIcon = container.findViewById(R.id.recommend_icon);
        taskNameText = container.findViewById(R.id.task_name);
        stepsNumberText = container.findViewById(R.id.steps_number);
        rewardText = container.findViewById(R.id.task_reward);
        taskFunctionButton = container.findViewById(R.id.task_function);
        stepIcon = container.findViewById(R.id.step_icon);
        stepProgressText = container.findViewById(R.id.step_progress);
        stepTitleText = container.findViewById(R.id.step_title);
        answersController = container.findViewById(R.id.answers_controller);
        answersController.setOnAnswerNumberListener(this);
        answerResultText = container.findViewById(R.id.answer_result);
        answerButton = container.findViewById(R.id.answer_function);

        // The request goes out only after every view is bound, because its callback fills them.
        loadTaskDetail();
    }

    private void loadTaskDetail() {
        addRequest(SubjectInfoRequest
                .create(this, AccountManager.getInstance().getUid(this), taskId)
                .send(new TaskDetailCallback(this)));
    }

    /* 任务区 **************************************************************************/

    private View taskInfoLayout;
    private View taskStepLayout;

    private SmartImageView recommendIcon;

    private TextView taskNameText;

    private TextView stepsNumberText;

    private TextView rewardText;

    private Button taskFunctionButton;

    /**
     * The button text follows doneStatus: 0 gives start, 1 gives resume with the done and total
     * step counts, and 2 gives done. Any other value leaves the text unchanged.
     */
    void showTaskDetail(TaskDetailResult taskDetail) {
        taskInfoLayout.setVisibility(View.VISIBLE);
        taskStepLayout.setVisibility(View.GONE);

        recommendIcon.setImageUrl(taskDetail.subBigIcon);
        taskNameText.setText(taskDetail.taskName);
        stepsNumberText.setText(String.valueOf(taskDetail.subStepNum));
        rewardText.setText(String.valueOf(taskDetail.taskMoney));
        switch (taskDetail.doneStatus) {
        case 0:
            taskFunctionButton.setText(R.string.start_guess_now);
            break;
        case 1:
            taskFunctionButton.setText(getString(R.string.resume_guess, taskDetail.doneStepNum, taskDetail.subStepNum));
            break;
        case 2:
            taskFunctionButton.setText(R.string.answer_done);
            // For status 2 the result dialog appears at once, and closing it closes this screen;
            // 10 steps with 7 right shows 3 wrong.
            Dialog resultDialog = new ResultDialog(this, taskDetail.taskName, taskDetail.doneEarnMoney,
                    taskDetail.doneRightNum, (taskDetail.subStepNum - taskDetail.doneRightNum));
            resultDialog.show();
            resultDialog.setOnDismissListener(new TaskDetailDismissListener(this));
            break;
        default:
            break;
        }
    }

    /* 题目区 **************************************************/

    private SmartImageView stepIcon;
    private TextView stepProgressText;
    private TextView stepTitleText;
    AnswersController answersController;
    TextView answerResultText;
    Button answerButton;

    /**
     * Null until TaskDetailCallback stores the loaded detail; onClick and the step methods read
     * it.
     */
    TaskDetailResult taskDetail;

    /**
     * A zero-based index into taskDetail.steps, set from doneStepNum when answering starts and
     * raised by AnswerResultRunnable.
     */
    int currentStep;

    private SubjectStep getStep(int index) {
        // The index must lie within the steps list, or get throws.
        return taskDetail.steps.get(index);
    }

    final void showCurrentStep() {

        taskInfoLayout.setVisibility(View.GONE);
        taskStepLayout.setVisibility(View.VISIBLE);

        SubjectStep step = getStep(currentStep);

        stepIcon.loadImage(step.icon, R.drawable.ico_loading);
        // Progress is shown one-based: currentStep 0 of 5 steps passes 1 and 5.
        stepProgressText.setText(getString(R.string.step_progress, currentStep + 1, taskDetail.subStepNum));
        // stepType 1 appends the single-choice text, and any other value appends the
        // multiple-choice text. The hint color is then applied to the last four characters of the
        // combined string.
        SpannableString spannableString = new SpannableString(step.title
                + getString(step.stepType == 1 ? R.string.single_choice : R.string.multiple_choice));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_hint_color)),
                spannableString.length() - 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stepTitleText.setText(spannableString);
        answersController.setStep(step);
        // Clears the previous step's right-answer text; the button's enabled state is left as the
        // last submission set it.
        answerResultText.setText("");
        answerButton.setText(R.string.answer_commit);
    }

    @Override
    protected void onActionClick() {
        TipDialog guessRuleDialog = new TipDialog(this, getString(R.string.guess_rule), getString(
                R.string.guess_rule_detail), true);
        guessRuleDialog.setCanceledOnTouchOutside(true);
        guessRuleDialog.show();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.task_function:
            switch (taskDetail.doneStatus) {
            case 0:
            case 1:
                // Statuses 0 and 1 resume at doneStepNum, so 3 done steps opens index 3, the
                // fourth question. Status 2 just closes the screen.
                currentStep = taskDetail.doneStepNum;
                showCurrentStep();
                break;
            case 2:
                finish();
                break;
            }
            break;
        case R.id.answer_function:
            submitAnswers();
            break;
        }
    }

    private void submitAnswers() {
        // The button is disabled before sending so a second tap cannot submit twice;
        // AnswerSubmitCallback re-enables it only on failure.
        answerButton.setEnabled(false);
        addRequest(SubmitSubjectRequest.create(this, AccountManager.getInstance().getUid(this), taskId,
                getStep(currentStep).subStepId, answersController.getSelectedAnswers()).send(
                new AnswerSubmitCallback(this)));
    }

    @Override
    public void onAnswerNumberChanged(int number) {
        // Submitting is allowed only while at least one answer is selected.
        answerButton.setEnabled(number > 0);
    }
}
