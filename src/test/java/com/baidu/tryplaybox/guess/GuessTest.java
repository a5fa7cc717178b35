/*
 * Robolectric tests check the quiz feature against a local API server shared by the class: the
 * home card's login-guarded link to the quiz list, the rows of that list, answering on the quiz
 * screen with its marks and reward, resuming an unfinished quiz, and parsing JSON that has no
 * list. openQuiz starts the quiz screen through its own start method and waits until its task
 * details are set; answer then clicks options, submits and reads back which drawable each picked
 * option shows. Rewards are checked against the money in the server's user table.
 */
package com.baidu.tryplaybox.guess;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.LoginAssistActivity;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.guess.model.SubjectStep;
import com.baidu.tryplaybox.guess.response.TaskListResult;
import com.baidu.tryplaybox.guess.view.AnswerView;
import com.baidu.tryplaybox.guess.view.AnswersController;
import com.baidu.tryplaybox.home.view.HomeGuessView;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The quiz list and the quiz screen against the local API server.
 */
@RunWith(RobolectricTestRunner.class)
public class GuessTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws InterruptedException {
        AppContext.setDeviceIdentifier("866000000000001");
        // Every test starts signed in as user 1; the tests that need user 2 sign in again
        // themselves.
        api.login(context, 1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        // Reading the next started activity removes it, so each call returns a different intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T follow(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The quiz screen of this quiz, its details loaded. */
    private static GuessTaskDetailActivity openQuiz(Context context, int taskId) throws Exception {
        GuessTaskDetailActivity.start(context, taskId);
        GuessTaskDetailActivity quiz = follow(GuessTaskDetailActivity.class, nextStarted());
        // The screen's taskDetail field is set once the server's answer has been handled, so the
        // buttons read after this reflect it.
        ApiServerRule.idleUntil(() -> quiz.taskDetail != null);
        return quiz;
    }

    /** Picks the options at these places, submits, and returns the marks shown on them. */
    private static int[] answer(GuessTaskDetailActivity quiz, int... picks) throws Exception {
        AnswersController answers = quiz.findViewById(R.id.answers_controller);
        for (int pick : picks) {
            // Several picks mean several options are selected for a multiple-choice question
            // before it is submitted.
            answers.getChildAt(pick).performClick();
        }
        quiz.findViewById(R.id.answer_function).performClick();
        // A non-empty result text shows that the server has marked the answer.
        ApiServerRule.idleUntil(() -> !quiz.answerResultText.getText().toString().isEmpty());
        int[] marks = new int[picks.length];
        for (int i = 0; i < picks.length; i++) {
            AnswerView option = (AnswerView) answers.getChildAt(picks[i]);
            // The resource id the mark drawable was made from tells the right mark from the wrong
            // one.
            marks[i] = shadowOf(((ImageView) option.findViewById(R.id.answer_result)).getDrawable())
                    .getCreatedFromResId();
        }
        return marks;
    }

    @Test
    public void homeGuessViewOpensQuizListThroughLoginGuard() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomeGuessView guessView = new HomeGuessView(home);

        // With a null token the card's link must lead to the login screen and not to the list.
        AccountManager.getInstance().setAccountToken(null);
        guessView.findViewById(R.id.item_more).performClick();
        assertEquals(LoginAssistActivity.class.getName(), nextStarted().getComponent().getClassName());

        api.login(context, 2);
        guessView.findViewById(R.id.item_more).performClick();
        GuessTaskListActivity list = follow(GuessTaskListActivity.class, nextStarted());
        ListView rows = list.findViewById(R.id.listview);
        // The wait is for the header rows plus two quiz rows, one open and one finished.
        ApiServerRule.idleUntil(() -> rows.getChildCount() >= rows.getHeaderViewsCount() + 2);

        View open = rows.getChildAt(rows.getHeaderViewsCount());
        View finished = rows.getChildAt(rows.getHeaderViewsCount() + 1);
        assertEquals("城市知多少", text(open, R.id.task_name));
        assertEquals(context.getString(R.string.guess_reward, 100), text(open, R.id.task_function));
        assertEquals("动物小百科", text(finished, R.id.task_name));
        assertEquals(context.getString(R.string.text_task_step_finished), text(finished, R.id.task_function));

        open.performClick();
        // The task id travels as a string extra, so it is compared as "1".
        assertEquals("1", nextStarted().getStringExtra("task_id"));
    }

    @Test
    public void quizMarksAnswersAndPaysTheReward() throws Exception {
        int before = api.server().state().table("user").get(1).getInt("money");
        GuessTaskDetailActivity quiz = openQuiz(context, 1);
        assertEquals(context.getString(R.string.start_guess_now), text(quiz.getWindow().getDecorView(), R.id.task_function));
        // The same button starts the quiz; its text before that says whether this is a new start,
        // a resume or a finished quiz.
        quiz.findViewById(R.id.task_function).performClick();

        // Question 1 (single choice): 北京 is right.
        assertEquals(R.drawable.right, answer(quiz, 0)[0]);
        assertEquals(context.getString(R.string.right_answer) + "A", quiz.answerResultText.getText().toString());
        // Two seconds on the looper let the screen move on to the next question, or to the result
        // dialog after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Question 2 (multiple choice): 苏州 is wrong; 天津 and 重庆 were right.
        assertEquals(context.getString(R.string.step_progress, 2, 2), text(quiz.getWindow().getDecorView(), R.id.step_progress));
        assertEquals(R.drawable.wrong, answer(quiz, 2)[0]);
        assertEquals(context.getString(R.string.right_answer) + "AB", quiz.answerResultText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.guess_reward, 50), text(result.getWindow().getDecorView(), R.id.result_diamond));
        assertEquals("1" + context.getString(R.string.question), text(result.getWindow().getDecorView(), R.id.right));
        assertEquals("1" + context.getString(R.string.question), text(result.getWindow().getDecorView(), R.id.wrong));
        // The reward of 50 shown in the dialog is also added to the user's balance on the server.
        assertEquals(before + 50, api.server().state().table("user").get(1).getInt("money"));

        // Clicking the dialog's root closes it, and idling the looper lets the quiz screen finish.
        result.findViewById(R.id.root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void secondAttemptShowsTheStateTheServerKeeps() throws Exception {
        // User 2 is used so that the half-done quiz it leaves does not touch user 1's quiz in the
        // other test.
        api.login(context, 2);
        GuessTaskDetailActivity quiz = openQuiz(context, 1);
        quiz.findViewById(R.id.task_function).performClick();
        answer(quiz, 0);
        quiz.finish();

        // Back later: the quiz resumes at question 2.
        quiz = openQuiz(context, 1);
        assertEquals(context.getString(R.string.resume_guess, 1, 2), text(quiz.getWindow().getDecorView(), R.id.task_function));
        quiz.findViewById(R.id.task_function).performClick();
        assertEquals(context.getString(R.string.step_progress, 2, 2), text(quiz.getWindow().getDecorView(), R.id.step_progress));

        // A finished quiz shows its result at once.
        quiz = openQuiz(context, 2);
        assertEquals(context.getString(R.string.answer_done), text(quiz.getWindow().getDecorView(), R.id.task_function));
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.guess_reward, 50), text(result.getWindow().getDecorView(), R.id.result_diamond));
        assertEquals("0" + context.getString(R.string.question), text(result.getWindow().getDecorView(), R.id.wrong));
    }

    @Test
    public void missingListsParseAsEmpty() throws Exception {
        // An empty page may come without its list, a question without its options.
        TaskListResult page = new TaskListResult();
        // The page JSON has no task list at all, and parsing must still leave an empty list rather
        // than null.
        page.parse(new JSONObject("{\"start\":1,\"total\":0}"));
        assertTrue(page.tasks.isEmpty());
        SubjectStep step = new SubjectStep();
        // The step JSON has no options, and fromJson must still leave answers empty rather than
        // null.
        step.fromJson(new JSONObject("{\"sub_step_id\":1}"));
        assertTrue(step.answers.isEmpty());
    }
}
