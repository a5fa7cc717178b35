/*
 * Tests the account screens against the local API server by typing into fields, tapping buttons
 * and waiting for replies, then checking the screen, the kept account and the server's user table.
 * submit ends a wait when the screen finishes or a new toast appears, which every flow that sends
 * a request relies on. The server's state is shared across tests in the class, so each test uses
 * its own phone number, and every read of it holds the state's lock. The flows covered are login
 * and its input checks, registering with a sent code, password reset and change, logout, and
 * LoginGuard routing through LoginAssistActivity.
 */
package com.baidu.tryplaybox.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.account.entity.AccountToken;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.AccountTokenStore;
import com.baidu.tryplaybox.account.utils.Du91AccountMonitor;
import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.personal.MoreSettingActivity;
import com.baidu.tryplaybox.testing.ApiServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.Record;
import apiserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens against the local API server, driven as a person would: type, tap, wait for
 * the reply, then check the screen, the kept account and the server's users.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * One server for the class: users added by one test are still there in the next, hence the
     * distinct phone numbers.
     */
    @ClassRule
    public static ApiServerRule api = new ApiServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void signOut() {
        // Runs before and after every test, so each test starts and ends with no account token
        // set.
        AccountManager.getInstance().setAccountToken(null);
    }

    private State state() {
        return api.server().state();
    }

    private Record user(String phone) {
        // Every access here holds the state's monitor, so a read does not interleave with another
        // holder of that lock.
        synchronized (state()) {
            return state().table("user").find("phone", phone);
        }
    }

    /** A server account with this phone and password, signed in nowhere. */
    private Record addUser(String phone, String pwd) {
        synchronized (state()) {
            // A new server-side user with its own random token and reg_version 120, not signed in
            // on the device.
            return state().table("user").add(new Record().set("phone", phone).set("pwd", pwd)
                    .set("token", State.randomHex(8)).set("reg_version", 120));
        }
    }

    /** Waits for the code the server sent to the phone. */
    private String sentCode(String phone) throws Exception {
        // Polls until a code row exists for the phone, then reads the code in a second locked
        // block.
        ApiServerRule.idleUntil(() -> {
            synchronized (state()) {
                return state().table("code").find("phone", phone) != null;
            }
        });
        synchronized (state()) {
            return state().table("code").find("phone", phone).get("code");
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Taps a button and waits until the screen closes or a toast tells of the reply. */
    private static void submit(Activity activity, int id) throws Exception {
        // The count is taken before the tap, so a toast from an earlier step cannot end the wait.
        int toasts = ShadowToast.shownToastCount();
        click(activity, id);
        // Ends on either outcome: success closes the screen, failure shows a toast.
        ApiServerRule.idleUntil(() -> activity.isFinishing() || ShadowToast.shownToastCount() > toasts);
    }

    private UserLoginActivity login(Intent intent, String phone, String pwd) throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        type(login, R.id.phone, phone);
        type(login, R.id.password, pwd);
        submit(login, R.id.login);
        return login;
    }

    private void assertSignedIn(Record user) {
        String token = user.get("token");
        // Signed in means the in-memory token equals the server's, and the stored account has the
        // user's id and the same token.
        assertEquals(token, AccountManager.getInstance().getAccountToken(app).getLoginToken());
        assertEquals(user.getInt("id"), AccountTokenStore.load(app).getUid());
        assertEquals(token, AccountTokenStore.load(app).getLoginToken());
    }

    @Test
    public void loginKeepsTokenAndOpensMainWhenFromLoading() throws Exception {
        // The ismainback extra set to "1" makes a successful login open the main screen, which the
        // last assertion checks.
        Intent intent = new Intent(app, UserLoginActivity.class).putExtra("ismainback", "1");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        EditText password = login.findViewById(R.id.password);
        // The first tap shows the password in clear text, the second hides it again.
        click(login, R.id.icon_pwd);
        assertSame(HideReturnsTransformationMethod.getInstance(), password.getTransformationMethod());
        click(login, R.id.icon_pwd);
        assertSame(PasswordTransformationMethod.getInstance(), password.getTransformationMethod());

        type(login, R.id.phone, "13800000081");
        type(login, R.id.password, "abc123");
        submit(login, R.id.login);

        assertTrue(login.isFinishing());
        assertSignedIn(user("13800000081"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginRefusesBadInputWithoutRequestAndWrongPasswordWithServerMessage() throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Each row is phone, password and the toast expected for that input; all are refused on
        // the device.
        String[][] cases = {
                {"", "abc123", login.getString(R.string.input_phone_null_tip)},
                {"1380000008", "abc123", login.getString(R.string.input_phone_size_tip)},
                {"12800000081", "abc123", login.getString(R.string.input_phone_format_tip)},
                {"13800000081", "abc", login.getString(R.string.input_password_lack_tip)},
        };
        for (String[] c : cases) {
            type(login, R.id.phone, c[0]);
            type(login, R.id.password, c[1]);
            click(login, R.id.login);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // No dialog was shown, which the message takes as no request having been sent.
        assertNull("no request went out", ShadowDialog.getLatestDialog());

        // The phone from the last case is kept; only the password changes, and the server answers
        // with its own message.
        type(login, R.id.password, "abc124");
        submit(login, R.id.login);

        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(AccountManager.getInstance().isLoggedIn(app));
    }

    /** Records the account updates that Du91AccountMonitor hands on. */
    private static class UpdateListener implements AccountManager.AccountListener {
        /**
         * Only updates are recorded; login and logout calls are ignored.
         */
        final List<AccountToken> updates = new ArrayList<>();

        @Override
        public void onLogin(AccountToken token) {
        }

        @Override
        public void onLogout() {
        }

        @Override
        public void onUpdate(AccountToken token) {
            updates.add(token);
        }
    }

    @Test
    public void registerWithSentCodeReturnsTokenToLoginAndPasswordLogsInAgain() throws Exception {
        UpdateListener listener = new UpdateListener();
        Du91AccountMonitor.addListener(listener);
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        click(login, R.id.register);
        // Register is started for result, and its intent is used so its result can be handed back
        // to login later.
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class, forResult.intent)
                .setup().get();
        type(register, R.id.phone, "13900000001");
        click(register, R.id.code_get);
        Button codeButton = register.findViewById(R.id.code_get);
        // The code button counts down from 120 seconds; one second of looper time later it reads
        // 119.
        assertEquals(register.getString(R.string.wait_seconds, 120), codeButton.getText().toString());
        shadowOf(register.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(register.getString(R.string.wait_seconds, 119), codeButton.getText().toString());

        // The code is read from the server's code table, as the phone would receive it.
        type(register, R.id.code, sentCode("13900000001"));
        type(register, R.id.password, "abc123");
        submit(register, R.id.commit);

        Record user = user("13900000001");
        assertEquals("abc123", user.get("pwd"));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // Handing register's result to login is what makes login finish with the new account
        // signed in.
        shadowOf(login).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertTrue(login.isFinishing());
        assertSignedIn(user);
        // The idle delivers the monitor's pending update before the listener is removed.
        shadowOf(register.getMainLooper()).idle();
        Du91AccountMonitor.removeListener(listener);
        assertEquals(user.getInt("id"), listener.updates.get(0).getUid());

        AccountManager.getInstance().logout();
        // Both the in-memory and the stored account are cleared, so the login below has to use the
        // password.
        AccountTokenStore.clear(app);
        assertTrue(login(null, "13900000001", "abc123").isFinishing());
        assertSignedIn(user("13900000001"));
    }

    /** The password's clear button shows while there is text and empties the field. */
    @Test
    public void passwordClearButtonEmptiesTheField() {
        // Register and find-password share the clear-button behaviour, so both screens are checked
        // with the same steps.
        for (Activity screen : new Activity[]{
                Robolectric.buildActivity(UserRegisterActivity.class).setup().get(),
                Robolectric.buildActivity(UserFindPasswordActivity.class).setup().get()}) {
            View clear = screen.findViewById(R.id.password_x);
            type(screen, R.id.password, "abc123");
            assertEquals(View.VISIBLE, clear.getVisibility());
            clear.performClick();
            assertEquals("", ((EditText) screen.findViewById(R.id.password)).getText().toString());
            assertEquals(View.GONE, clear.getVisibility());
        }
    }

    @Test
    public void failedCodeSendResetsButton() throws Exception {
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        type(register, R.id.phone, "13800000081");
        // This phone already belongs to a server user, so the code request fails.
        submit(register, R.id.code_get);

        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        Button codeButton = register.findViewById(R.id.code_get);
        assertEquals(register.getString(R.string.obtion_validate_number), codeButton.getText().toString());
        // After the failure the button shows its original label and is clickable again.
        assertTrue(codeButton.hasOnClickListeners());
    }

    @Test
    public void resetPasswordThenNewOneLogsInAndOldOneFails() throws Exception {
        addUser("13900000002", "old123");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        click(login, R.id.forget_password);
        UserFindPasswordActivity find = Robolectric.buildActivity(UserFindPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // Commit stays disabled until phone, code and password are all filled.
        assertFalse(find.findViewById(R.id.commit).isEnabled());

        type(find, R.id.phone, "13900000002");
        click(find, R.id.code_get);
        type(find, R.id.code, sentCode("13900000002"));
        type(find, R.id.password, "new456");
        assertTrue(find.findViewById(R.id.commit).isEnabled());
        submit(find, R.id.commit);
        assertTrue(find.isFinishing());

        assertFalse(login(null, "13900000002", "old123").isFinishing());
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // The old password is refused and the new one signs in.
        assertTrue(login(null, "13900000002", "new456").isFinishing());
    }

    /** Starts the main screen on the personal tab. */
    private ActivityController<MainActivity> personalTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.toolbar_personal_btn);
        // The idle lets the tab switch finish before its views are used.
        shadowOf(main.get().getMainLooper()).idle();
        return main;
    }

    @Test
    public void changePasswordFromPersonalTabKeepsNewToken() throws Exception {
        Record user = addUser("13900000003", "abc123");
        api.login(app, user.getInt("id"));
        String oldToken = user.get("token");
        MainActivity main = personalTab().get();
        click(main, R.id.modify_password);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Tapping may start other activities first; they are skipped until the modify screen's
        // intent.
        while (!next.getComponent().getClassName().equals(UserModifyPasswordActivity.class.getName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        UserModifyPasswordActivity modify = Robolectric.buildActivity(UserModifyPasswordActivity.class, next)
                .setup().get();
        type(modify, R.id.old_password, "abc123");
        type(modify, R.id.password, "abc456");
        submit(modify, R.id.commit);

        assertTrue(modify.isFinishing());
        // user is the server's own record, so it shows the new password and a fresh token.
        assertEquals("abc456", user.get("pwd"));
        assertNotEquals(oldToken, user.get("token"));
        assertSignedIn(user);
    }

    @Test
    public void logoutClearsAccountAndPersonalTabShowsLoggedOut() throws Exception {
        api.login(app, 81);
        ActivityController<MainActivity> main = personalTab();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.user_info_layout).getVisibility());

        MoreSettingActivity settings = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        click(settings, R.id.logout);
        // Logging out asks first; tapping the dialog's yes button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();

        assertTrue(settings.isFinishing());
        assertNull(AccountTokenStore.load(app));
        assertFalse(AccountManager.getInstance().isLoggedIn(app));
        // Pausing and resuming makes the personal tab refresh and show the logged-out view.
        main.pause().resume();
        assertEquals(View.GONE, main.get().findViewById(R.id.user_info_layout).getVisibility());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.login_text).getVisibility());
    }

    /** Runs LoginGuard.requireLogin, lets the login screen end as finish says, returns the calls. */
    private List<String> guard(LoginFinish finish) throws Exception {
        List<String> calls = new ArrayList<>();
        // Each callback adds its name, so the returned list shows which ones ran and in what
        // order.
        LoginGuard.requireLogin(app, new LoginGuard.LoginCallback() {
            @Override
            public void onAlreadyLoggedIn() {
                calls.add("already");
            }

            @Override
            public void onLoginSuccess() {
                calls.add("success");
            }

            @Override
            public void onLoginCancelled() {
                calls.add("cancelled");
            }
        });
        // requireLogin starts LoginAssistActivity from the application; that screen starts login
        // for result and finishes once the result is handed back.
        LoginAssistActivity assist = Robolectric.buildActivity(LoginAssistActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult forResult = shadowOf(assist).getNextStartedActivityForResult();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, forResult.intent).setup().get();
        finish.run(login);
        assertTrue(login.isFinishing());
        shadowOf(assist).receiveResult(forResult.intent, shadowOf(login).getResultCode(),
                shadowOf(login).getResultIntent());
        assertTrue(assist.isFinishing());
        return calls;
    }

    private interface LoginFinish {
        void run(UserLoginActivity login) throws Exception;
    }

    @Test
    public void loginGuardGoesOnAfterLoginAndBackCancels() throws Exception {
        List<String> calls = guard(login -> {
            type(login, R.id.phone, "13800000081");
            type(login, R.id.password, "abc123");
            submit(login, R.id.login);
        });
        assertEquals(Arrays.asList("success"), calls);
        assertTrue(AccountManager.getInstance().isLoggedIn(app));

        AccountManager.getInstance().setAccountToken(null);
        // Backing out of login cancels, so only the cancel callback runs.
        assertEquals(Arrays.asList("cancelled"), guard(UserLoginActivity::onBackPressed));
    }
}
