/*
 * Opens FeedbackActivity as logged-in user 1 against the rule's local API server. It commits
 * whitespace-only text, which must be refused with a toast, and then commits written text, a
 * contact and a type. It waits for the screen to finish and reads the server's question table to
 * check what was stored.
 */
package com.baidu.tryplaybox.personal;

import android.widget.EditText;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.Record;

import static org.junit.Assert.assertEquals;

/**
 * Feedback: an empty text is refused before sending; text, contact and the chosen type reach the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    @Test
    public void emptyFeedbackIsRefusedAndAWrittenOneIsSent() throws Exception {
        AppContext.setDeviceIdentifier("866000000000001");
        api.login(RuntimeEnvironment.getApplication(), 1);
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText message = screen.findViewById(R.id.feedback_message);

        // Three spaces are refused like empty text, so the content is trimmed before it is
        // checked.
        message.setText("   ");
        screen.findViewById(R.id.commit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        message.setText("任务截图上传失败");
        ((EditText) screen.findViewById(R.id.contact_information)).setText("13800000001");
        screen.findViewById(R.id.type_1).performClick();
        // type_1 is tapped before type_3, but the stored type is 3, so only the last chosen type
        // is sent.
        screen.findViewById(R.id.type_3).performClick();
        screen.findViewById(R.id.commit).performClick();
        ApiServerRule.idleUntil(screen::isFinishing);

        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        List<Record> sent = api.server().state().table("question").findAll("uid", "1");
        // Exactly one record, which confirms the refused first commit sent nothing to the server.
        assertEquals(1, sent.size());
        assertEquals("任务截图上传失败", sent.get(0).get("content"));
        assertEquals("13800000001", sent.get(0).get("contact"));
        assertEquals(3, sent.get(0).getInt("type"));
    }
}
