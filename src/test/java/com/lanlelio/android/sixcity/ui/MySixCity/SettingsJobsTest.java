/*
 * Robolectric tests that drive the account settings screen from start to finish. Each test
 * registers a different phone number, launches the tab activity, logs in and reaches MySetActivity
 * through openSettings. It then clicks rows and checks toasts, started intents and what the server
 * stored, through AppDriver.serverCall. Child screens do not hand their results back on their own
 * under Robolectric, so the tests pass each result to the parent with receiveResult before
 * checking the parent's view.
 */
package com.lanlelio.android.sixcity.ui.MySixCity;

import static com.lanlelio.android.sixcity.ui.MySixCity.AccountSteps.type;
import static com.lanlelio.android.sixcity.ui.MySixCity.AccountSteps.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.AppDriver;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.address.AddressManageActivity;

import com.umeng.fb.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsCache;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Reads back, through the Robolectric shadow, the resource id the view's drawable was created
     * from, so icons can be compared with R.drawable ids.
     */
    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Takes the My fragment from AccountSteps.logIn, so the user is already signed in when
     * settings opens.
     */
    private static MySetActivity openSettings(FragmentTabActivity tabs, FragmentMySixCity my) {
        view(my, R.id.view_my_settings).performClick();
        return AppDriver.next(tabs, MySetActivity.class);
    }

    /** Settings: bound icons from user/bind/list; address book, rate, about (version) and feedback rows (sent feedback kept, empty refused). */
    @Test
    public void rows() {
        AppDriver.register("13800000301", "secret1");
        FragmentTabActivity tabs = AppDriver.launch(null);
        MySetActivity set = openSettings(tabs, AccountSteps.logIn(tabs, "13800000301", "secret1"));
        // The bound icons are set once user/bind/list answers, so the test waits. A
        // phone-registered user shows the phone as bound, while WeChat must not be bound yet.
        AppDriver.waitFor(() -> imageOf(set.findViewById(R.id.phone_bind_icon)) == R.drawable.separate_icon_setup_mobile_bound);
        assertTrue(imageOf(set.findViewById(R.id.wechat_bind_icon)) != R.drawable.separate_icon_setup_wechat_bound);

        // Judged by the code, the clear_cache_layout row opens the address manager.
        set.findViewById(R.id.clear_cache_layout).performClick();
        AppDriver.next(set, AddressManageActivity.class);
        set.findViewById(R.id.rate_layout).performClick();
        // The rate row's intent is only inspected, not resolved: it must be ACTION_VIEW with data
        // ending in apkName=<this package>.
        Intent rate = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("apkName=" + set.getPackageName()));
        set.findViewById(R.id.about_layout).performClick();
        AboutActivity about = AppDriver.next(set, AboutActivity.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_app_describe)).getText().toString());
        set.findViewById(R.id.feedback_layout).performClick();
        // peek leaves the intent queued, so AppDriver.next on the following line can still take
        // it. resolveActivity proves it targets an activity registered in the manifest.
        assertNotNull(set.getPackageManager().resolveActivity(shadowOf(set).peekNextStartedActivity(), 0));
        ConversationActivity feedback = AppDriver.next(set, ConversationActivity.class);
        // The edit box is still empty here, so sending is refused with a toast.
        feedback.findViewById(android.R.id.button1).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, android.R.id.edit, "希望支持更多网站");
        feedback.findViewById(android.R.id.button1).performClick();
        // Reopening the feedback row after sending must show the earlier text, so the conversation
        // outlives its screen.
        set.findViewById(R.id.feedback_layout).performClick();
        String kept = AppDriver.screenText(AppDriver.next(set, ConversationActivity.class));
        assertTrue(kept, kept.contains("希望支持更多网站"));
    }

    /** Change password: a wrong old password shows the server's message; the right one changes it. */
    @Test
    public void changePassword() {
        AppDriver.register("13800000302", "secret1");
        FragmentTabActivity tabs = AppDriver.launch(null);
        MySetActivity set = openSettings(tabs, AccountSteps.logIn(tabs, "13800000302", "secret1"));
        set.findViewById(R.id.modify_password_layout).performClick();
        ModifyPassActivity modify = AppDriver.next(set, ModifyPassActivity.class);
        shadowOf(modify).setCurrentFocus(modify.findViewById(R.id.et_modifypass_oldpass));
        type(modify, R.id.et_modifypass_oldpass, "nope11");
        type(modify, R.id.et_modifypass_newpass, "secret9");
        // With both fields filled, the submit button must accept clicks.
        assertTrue(modify.findViewById(R.id.btn_modifypass).isClickable());
        modify.findViewById(R.id.btn_modifypass).performClick();
        // The wrong old password gets the server's message back verbatim as a toast.
        AppDriver.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(modify, R.id.et_modifypass_oldpass, "secret1");
        modify.findViewById(R.id.btn_modifypass).performClick();
        // A correct old password finishes the screen, and the toast then comes from the
        // modifypass_succ resource.
        AppDriver.waitFor(modify::isFinishing);
        assertEquals(modify.getString(R.string.modifypass_succ), ShadowToast.getTextOfLatestToast());
        // Logging in on the server with secret9 proves the new password was stored, not only shown
        // as changed.
        assertTrue(AppDriver.serverCall("user/login", "{\"Phone\":\"13800000302\",\"Password\":\"secret9\"}").get("Success").getAsBoolean());
    }

    /** Bindings: WeChat bound through the sign-in stand-in (user/bind), then the phone changed with an SMS code. */
    @Test
    public void bindWeChatAndChangePhone() {
        // WeChat must count as installed before its bind row is tapped.
        AccountSteps.installWeChat();
        AppDriver.register("13800000303", "secret1");
        FragmentTabActivity tabs = AppDriver.launch(null);
        MySetActivity set = openSettings(tabs, AccountSteps.logIn(tabs, "13800000303", "secret1"));
        set.findViewById(R.id.bind_account_layout).performClick();
        UserBindActivity bind = AppDriver.next(set, UserBindActivity.class);
        TextView phoneText = bind.findViewById(R.id.phone_bind_txt);
        // The phone row fills in asynchronously with the registered number.
        AppDriver.waitFor(() -> phoneText.getText().toString().equals("13800000303"));

        bind.findViewById(R.id.wechat_bind_layout).performClick();
        AccountSteps.answerWeChatSignIn("bob");
        // After the sign-in answer for "bob", the success toast appears and the row shows the
        // WeChat name with the 微信 prefix.
        AppDriver.waitFor(() -> bind.getString(R.string.bind_succeed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("微信bob", ((TextView) bind.findViewById(R.id.wechat_bind_txt)).getText().toString());

        bind.findViewById(R.id.phone_bind_layout).performClick();
        // Changing the phone goes through a confirm dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        BindActivity phone = AppDriver.next(bind, BindActivity.class);
        // In this flow only the phone and the SMS code are asked for, so the password field stays
        // hidden.
        assertEquals(android.view.View.GONE, phone.findViewById(R.id.passwordInput).getVisibility());
        type(phone, R.id.phoneNumberInput, "13800000304");
        phone.findViewById(R.id.sendCodeView).performClick();
        TextView send = phone.findViewById(R.id.sendCodeView);
        // Once the code is sent, the send label turns into a countdown ending in "s".
        AppDriver.waitFor(() -> send.getText().toString().endsWith("s"));
        // Uses the code the server last issued for the new number.
        type(phone, R.id.authCodeInput, AppDriver.server().lastCode("13800000304"));
        phone.findViewById(R.id.bindButton).performClick();
        AppDriver.waitFor(phone::isFinishing);
        assertEquals("13800000304", PrefsCache.getUser().getPhone());
        // Hands BindActivity's result to UserBindActivity by hand. Only then does the phone row
        // show the new number.
        shadowOf(bind).receiveResult(new Intent(bind, BindActivity.class), shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        assertEquals("13800000304", phoneText.getText().toString());

        bind.findViewById(R.id.top_bar_back).performClick();
        // Going back passes UserBindActivity's result to settings, which must now show the bound
        // WeChat icon.
        shadowOf(set).receiveResult(new Intent(set, UserBindActivity.class), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals(R.drawable.separate_icon_setup_wechat_bound, imageOf(set.findViewById(R.id.wechat_bind_icon)));
        // The old password still works with the new phone, so only the number changed.
        assertTrue(AppDriver.serverCall("user/login", "{\"Phone\":\"13800000304\",\"Password\":\"secret1\"}").get("Success").getAsBoolean());
    }
}
