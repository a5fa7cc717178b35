/*
 * Exercises the commit form of task 1, reached from the detail screen after the trial. setUp puts
 * user 1 at status 2 with the task's app installed at version 12, so the detail button offers
 * commit, and openForm follows that path to a form whose fields the server describes. One test
 * fills both text fields and attaches a gallery image, then checks the task_commit row, a status
 * of 3 and the auditing label in my tasks. The other leaves a required field blank and checks that
 * nothing reaches the server.
 */
package com.baidu.tryplaybox.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.testing.ApiServerRule;
import com.baidu.tryplaybox.view.ImageSelector;
import com.baidu.tryplaybox.view.InputEditView;
import com.baidu.tryplaybox.view.InputImageView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import apiserver.Record;

import static com.baidu.tryplaybox.task.TaskScreens.PKG;
import static com.baidu.tryplaybox.task.TaskScreens.setStatus;
import static com.baidu.tryplaybox.task.TaskScreens.userTask;
import static com.baidu.tryplaybox.task.TaskScreens.withText;
import static com.baidu.tryplaybox.testing.ApiServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Commit: after the trial the detail screen's commit opens the form the server describes; the
 * answers and a screenshot go up in one upload, and the task waits for the audit in my tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCommitTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws InterruptedException {
        // Clears the click throttle so the first tap of this test is not swallowed by a tap from
        // the previous test.
        TaskScreens.freshTaps();
        api.login(context, 1);
        // Status 2 together with an install at the task's version 12 is the combination for which
        // the detail button reads commit; another version would show download instead.
        setStatus(api, 1, 1, 2);
        TaskScreens.install(PKG, 12);
    }

    /** Opens the commit form of task 1 from its detail screen, with its fields in form order. */
    private TaskCommitActivity openForm(List<InputEditView> texts, List<InputImageView> images) throws Exception {
        TaskDetailActivity detail = TaskDetailTest.openDetail(context, 1).get();
        TaskDetailTest.idleUntilButton(detail, R.string.text_task_status_commit);
        detail.findViewById(R.id.btn_operation).performClick();
        TaskCommitActivity form = TaskScreens.open(TaskCommitActivity.class).get();
        ViewGroup fields = form.findViewById(R.id.task_attr_layout);
        // Fields are added only after the form's description has loaded, so an empty layout means
        // it is not loaded yet.
        idleUntil(() -> fields.getChildCount() > 0);
        // Children are sorted into the two lists by type while keeping their order, so
        // texts.get(0) is the first text field of the form; views of any other type are ignored.
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof InputEditView) {
                texts.add((InputEditView) fields.getChildAt(i));
            } else if (fields.getChildAt(i) instanceof InputImageView) {
                images.add((InputImageView) fields.getChildAt(i));
            }
        }
        return form;
    }

    /**
     * Writes into the EditText inside the compound field, which is the view the tests use to enter
     * an answer.
     */
    private static void type(InputEditView field, String text) {
        ((EditText) field.findViewById(R.id.edit_input)).setText(text);
    }

    @Test
    public void answersAndScreenshotGoUpAndTaskIsAuditing() throws Exception {
        List<InputEditView> texts = new ArrayList<>();
        List<InputImageView> images = new ArrayList<>();
        TaskCommitActivity form = openForm(texts, images);
        assertEquals(2, texts.size());
        assertEquals(1, images.size());
        assertTrue(withText(texts.get(0), "游戏昵称") != null);

        // The plus sign and the double quotes check how the answer is encoded when it is sent; the
        // stored attr_list below shows the quotes backslash-escaped.
        type(texts.get(0), "小明+1 \"1号\"");
        type(texts.get(1), "99");
        // The typed answer, selected and replaced, stays within the field's 3 characters.
        EditText level = texts.get(1).findViewById(R.id.edit_input);
        // Replacing characters 0 to 2 overwrites both digits of "99", so the field ends up as "12"
        // and never exceeds its limit during the edit.
        level.getText().replace(0, 2, "12");
        assertEquals("12", level.getText().toString());
        // The screenshot is picked from the gallery.
        File shot = File.createTempFile("shot", ".png");
        // A real 64 by 48 RGB PNG is written to the temp file so the form can read an actual image
        // once it is chosen.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", shot);
        images.get(0).findViewById(R.id.add_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_from_gallery).performClick();
        // The gallery pick goes out through startActivityForResult; that same intent is answered
        // with RESULT_OK and the file's Uri as its data, the way a gallery returns a choice.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        ImageSelector selector = images.get(0).findViewById(R.id.image_selector);
        // The chosen image is taken in asynchronously, so the selected count is polled until the
        // screenshot is counted.
        idleUntil(() -> selector.getSelectedImagesCount() == 1);

        form.findViewById(R.id.btn_do).performClick();
        // The form finishes only after the upload has returned, so the toast, the status and the
        // task_commit row are read after this point.
        idleUntil(form::isFinishing);
        assertEquals(form.getString(R.string.text_task_status_commit_success), ShadowToast.getTextOfLatestToast());
        assertEquals(3, userTask(api, 1, 1).getInt("status"));
        Record commit = api.server().state().table("task_commit").find("task_id", "1");
        // attr_list holds the answers as one JSON object: the nickname with its quotes escaped and
        // the level as the replaced "12".
        assertEquals("{\"1\":\"小明+1 \\\"1号\\\"\",\"2\":\"12\"}", commit.get("attr_list"));
        assertTrue(commit.get("files").startsWith("3:"));

        // My tasks show it auditing.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.toolbar_mission_btn).performClick();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        String auditing = main.getString(R.string.text_task_status_auditing);
        // The search starts from the root view, so the auditing label is found wherever the row
        // sits in the layout.
        idleUntil(() -> withText(main.findViewById(R.id.view_smallBtn).getRootView(), auditing) != null);
    }

    @Test
    public void missingRequiredAnswerIsNotSent() throws Exception {
        // The count is taken before the form opens, so the comparison at the end detects any row
        // this attempt might add.
        int commits = api.server().state().table("task_commit").findAll("uid", "1").size();
        List<InputEditView> texts = new ArrayList<>();
        TaskCommitActivity form = openForm(texts, new ArrayList<>());
        // Only the first answer is given; the second is required, so the tap below is expected to
        // stop at validation and show its prompt as a toast.
        type(texts.get(0), "小明");

        form.findViewById(R.id.btn_do).performClick();
        assertEquals("请输入当前关卡", ShadowToast.getTextOfLatestToast());
        // Status stays at 2 and the commit count is unchanged, showing that no commit request
        // reached the server.
        assertEquals(2, userTask(api, 1, 1).getInt("status"));
        assertEquals(commits, api.server().state().table("task_commit").findAll("uid", "1").size());
    }
}
