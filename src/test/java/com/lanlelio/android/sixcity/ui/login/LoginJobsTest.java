/*
 * Walks the sign-in flows of LoginActivity against the test server: phone and password, SMS
 * registration, a forgotten password and WeChat. Each test opens the login screen from the avatar
 * on the My tab and drives it by typing into fields and clicking. It then checks toasts, dialogs,
 * the user cached in PrefsCache and, through direct server calls, which passwords the server now
 * accepts. Activity results are handed back by hand, because Robolectric does not return them to
 * the caller on its own.
 */
package com.lanlelio.android.sixcity.ui.login;

import static com.lanlelio.android.sixcity.ui.MySixCity.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlelio.android.sixcity.AppDriver;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.AccountSteps;
import com.lanlelio.android.sixcity.ui.MySixCity.FragmentMySixCity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsCache;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /** Phone + password: the checks with their messages, the server's refusal, then the user saved and shown. */
    @Test
    public void phonePasswordLogin() {
        // Seeds the account that the final login below succeeds with.
        AppDriver.register("13800000101", "secret1");
        FragmentTabActivity tabs = AppDriver.launch(null);
        FragmentMySixCity my = AccountSteps.myTab(tabs);
        AccountSteps.view(my, R.id.view_my_avatar).performClick();
        LoginActivity login = AppDriver.next(tabs, LoginActivity.class);
        View go = login.findViewById(R.id.login_to);

        // The checks run in this order: empty phone, malformed phone ("12345"), empty password.
        // Each click shows the toast of the first check that fails.
        go.performClick();
        assertEquals(login.getString(R.string.null_phone), ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone_input, "12345");
        go.performClick();
        assertEquals(login.getString(R.string.err_phone), ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone_input, "13800000101");
        go.performClick();
        assertEquals(login.getString(R.string.null_psw), ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_password_input, "wrong1");
        go.performClick();
        // The server's refusal appears as a dialog text, not a toast, and no user is cached after
        // it.
        AppDriver.waitFor(() -> AccountSteps.dialogText(R.id.dialog_content_tv).equals("密码错误"));
        assertEquals(null, PrefsCache.getUser());

        type(login, R.id.login_password_input, "secret1");
        go.performClick();
        // A successful login finishes the screen with RESULT_OK. returnResult then passes that
        // result to the tab activity, so the My tab can refresh before the nickname is read.
        AppDriver.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("13800000101", PrefsCache.getUser().getPhone());
        AccountSteps.returnResult(tabs, login);
        TextView nickname = (TextView) AccountSteps.view(my, R.id.view_my_nickname);
        // The expected nickname ends with the phone's last four digits, 0101.
        assertEquals("用户0101", nickname.getText().toString());
    }

    /** SMS registration: code sent to a valid phone, 60 s resend countdown, register, logged in. */
    @Test
    public void smsRegistration() {
        FragmentTabActivity tabs = AppDriver.launch(null);
        AccountSteps.view(AccountSteps.myTab(tabs), R.id.view_my_avatar).performClick();
        LoginActivity login = AppDriver.next(tabs, LoginActivity.class);
        login.findViewById(R.id.login_in_method2).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_layout2).getVisibility());
        View send = login.findViewById(R.id.login_get_auth_code);
        // In this layout the phone is typed into the field with the id login_auth_code_input.
        // Seven digits leave send unclickable; the full 11 digits make it clickable.
        type(login, R.id.login_auth_code_input, "1380000");
        assertFalse(send.isClickable());
        type(login, R.id.login_auth_code_input, "13800000102");
        assertTrue(send.isClickable());
        send.performClick();
        // The code screen starts only after the server answers the send, so waitStarted polls for
        // it.
        ActiveActivity active = waitStarted(login, ActiveActivity.class);
        TextView resend = active.findViewById(R.id.register_code_again);
        // The pattern "5\\ds" matches 50s to 59s, which shows the 60 s countdown has started.
        // Resend stays unclickable while it runs.
        AppDriver.waitFor(() -> resend.getText().toString().matches("5\\ds"));
        assertFalse(resend.isClickable());

        type(active, R.id.register_code_input, AppDriver.server().lastCode("13800000102"));
        // The new password goes into the field with the id register_phone_input.
        type(active, R.id.register_phone_input, "secret2");
        active.findViewById(R.id.register_submit).performClick();
        AppDriver.waitFor(active::isFinishing);
        // The code screen's result is delivered to login by hand. Login reacts by finishing with
        // RESULT_OK.
        shadowOf(login).receiveResult(new Intent(login, ActiveActivity.class), shadowOf(active).getResultCode(), null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("13800000102", PrefsCache.getUser().getPhone());
        assertEquals(true, AppDriver.serverCall("user/login", "{\"Phone\":\"13800000102\",\"Password\":\"secret2\"}").get("Success").getAsBoolean());
    }

    /** Forgotten password: code to the phone, a wrong code refused, new password set, old one no longer works. */
    @Test
    public void forgottenPassword() {
        AppDriver.register("13800000103", "secret3");
        FragmentTabActivity tabs = AppDriver.launch(null);
        AccountSteps.view(AccountSteps.myTab(tabs), R.id.view_my_avatar).performClick();
        LoginActivity login = AppDriver.next(tabs, LoginActivity.class);
        login.findViewById(R.id.login_forget_password).performClick();
        ForgetPassActivity forget = AppDriver.next(login, ForgetPassActivity.class);
        type(forget, R.id.forget_password_phone_input, "13800000103");
        forget.findViewById(R.id.forget_submit).performClick();
        // Once the code is sent, the phone field is hidden and the new-password field is shown.
        AppDriver.waitFor(() -> forget.findViewById(R.id.forget_password_init_password).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, forget.findViewById(R.id.forget_password_phone_input).getVisibility());
        TextView again = forget.findViewById(R.id.forget_phone_again);
        AppDriver.waitFor(() -> again.getText().toString().endsWith("s"));

        type(forget, R.id.forget_password_init_password, "newpass3");
        // Picks a code that surely differs from the one sent: "111111" if the real code is
        // "000000", otherwise "000000".
        type(forget, R.id.modify_auth_code_input, "000000".equals(AppDriver.server().lastCode("13800000103")) ? "111111" : "000000");
        forget.findViewById(R.id.forget_submit).performClick();
        AppDriver.waitFor(() -> forget.getString(R.string.psw_change_failed).equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.modify_auth_code_input, AppDriver.server().lastCode("13800000103"));
        forget.findViewById(R.id.forget_submit).performClick();
        AppDriver.waitFor(forget::isFinishing);
        assertEquals(forget.getString(R.string.psw_changed), ShadowToast.getTextOfLatestToast());
        assertFalse(AppDriver.serverCall("user/login", "{\"Phone\":\"13800000103\",\"Password\":\"secret3\"}").get("Success").getAsBoolean());
        assertTrue(AppDriver.serverCall("user/login", "{\"Phone\":\"13800000103\",\"Password\":\"newpass3\"}").get("Success").getAsBoolean());
    }

    /** WeChat login: shown when the server offers it and WeChat is installed; WeChat's code ends in user/third/login. */
    @Test
    public void weChatLogin() {
        // WeChat must look installed before launch. Even then, the button shows only after the
        // wait below.
        AccountSteps.installWeChat();
        FragmentTabActivity tabs = AppDriver.launch(null);
        AccountSteps.view(AccountSteps.myTab(tabs), R.id.view_my_avatar).performClick();
        LoginActivity login = AppDriver.next(tabs, LoginActivity.class);
        View weixin = login.findViewById(R.id.login_weixin);
        AppDriver.waitFor(() -> weixin.getVisibility() == View.VISIBLE);
        weixin.performClick();
        AccountSteps.answerWeChatSignIn("alice");
        AppDriver.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // A WeChat user gets a nickname prefixed with 微信 and an empty phone.
        assertEquals("微信alice", PrefsCache.getUser().getNickName());
        assertEquals("", PrefsCache.getUser().getPhone());
    }

    /**
     * peekNextStartedActivity leaves the queued intent in place, so the polling does not consume
     * it. next then takes that intent and builds the started activity.
     */
    private static <T extends Activity> T waitStarted(Activity from, Class<T> type) {
        AppDriver.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppDriver.next(from, type);
    }
}
