/*
 * Opens InviteActivity as logged-in user 1 against the rule's local API server. It checks the
 * invite code and the invitee counts and earnings the server returns, then the copy button and the
 * share dialog. The device identifier is set before the login. The test waits only until the code
 * field fills, then reads the other fields at once.
 */
package com.baidu.tryplaybox.invite;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.tryplaybox.AppContext;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.testing.ApiServerRule;
import com.baidu.tryplaybox.view.dialog.ShareDialog;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    /**
     * Reads the shown text of the TextView with the given id.
     */
    private static String text(InviteActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * User 1 invited 1301 and 1302, and 1301 invited 1303; user 1 took 100 through 1301. The code
     * is copied with its toast; sharing to WeChat reports it missing.
     */
    @Test
    public void showsCodeAndInviteesCopiesAndShares() throws Exception {
        // Set before the login and before the screen is built, so both see this device identifier.
        AppContext.setDeviceIdentifier("866000000000001");
        api.login(RuntimeEnvironment.getApplication(), 1);
        InviteActivity screen = Robolectric.buildActivity(InviteActivity.class).setup().get();
        EditText code = screen.findViewById(R.id.et_code);
        // Only the code field is waited for; the count and earnings fields are read straight
        // after, so they must already be set by the time the code is.
        ApiServerRule.idleUntil(() -> code.getText().length() > 0);
        assertEquals("8K3Q7T", code.getText().toString());
        assertEquals("已邀请2人", text(screen, R.id.tv_child_num));
        assertEquals("已赚取100元", text(screen, R.id.tv_child_earn_money));
        assertEquals("已邀请1人", text(screen, R.id.tv_grandchild_num));
        assertEquals("已赚取0元", text(screen, R.id.tv_grandchild_earn_money));

        // Copying must both put the code on the system clipboard and show a confirming toast.
        screen.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("8K3Q7T", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.btn_do).performClick();
        // The share button opens a ShareDialog, which is taken as the latest dialog Robolectric
        // saw.
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.share_wechat_layout).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }
}
