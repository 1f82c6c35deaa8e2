package com.lanlelio.android.sixcity.ui.MySixCity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lanlelio.android.sixcity.AppDriver;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.ui.login.LoginActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Steps that the account tests share: a user on the server, the My tab, logging in as a user does. */
public final class AccountSteps {

    private AccountSteps() {
    }

    /** Taps the "My" tab and returns its fragment. */
    public static FragmentMySixCity myTab(FragmentTabActivity tabs) {
        FragmentTabActivity.getTabHost(tabs).setCurrentTab(2);
        AppDriver.idle();
        return (FragmentMySixCity) tabs.getSupportFragmentManager().findFragmentByTag("2");
    }

    public static View view(FragmentMySixCity my, int id) {
        return my.getView().findViewById(id);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Pauses and resumes a screen, as when the user comes back to it from another one. */
    public static void comeBack(Activity activity) {
        android.app.Instrumentation instrumentation = ReflectionHelpers.getField(activity, "mInstrumentation");
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        AppDriver.idle();
    }

    /** Hands the result of a finished screen back to the screen that started it, which comes back to the front. */
    public static void returnResult(Activity from, Activity finished) {
        assertTrue("screen still open", finished.isFinishing());
        shadowOf(from).receiveResult(new Intent(from, finished.getClass()), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        comeBack(from);
    }

    /** From the My tab: tap the avatar, log in with phone and password on the login screen, come back. */
    public static FragmentMySixCity logIn(FragmentTabActivity tabs, String phone, String password) {
        FragmentMySixCity my = myTab(tabs);
        view(my, R.id.view_my_avatar).performClick();
        LoginActivity login = AppDriver.next(tabs, LoginActivity.class);
        type(login, R.id.login_phone_input, phone);
        type(login, R.id.login_password_input, password);
        login.findViewById(R.id.login_to).performClick();
        AppDriver.waitFor(login::isFinishing);
        returnResult(tabs, login);
        return my;
    }

    /** The text of the latest dialog's view with this id ("" while no such dialog shows). */
    public static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog == null ? null : dialog.getWindow().getDecorView().findViewById(id);
        return view == null ? "" : ((android.widget.TextView) view).getText().toString();
    }

    /** Puts WeChat on the device (the SDK counts it installed when its package is there). */
    public static void installWeChat() {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Plays WeChat: takes the sign-in request the app sent and answers it with an authorization code. */
    public static void answerWeChatSignIn(String code) {
        Intent request = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no request to WeChat", request != null && "com.tencent.mm".equals(request.getComponent().getPackageName()));
        assertTrue(request.getStringExtra("_wxapi_sendauth_req_scope").contains("snsapi_userinfo"));
        Intent answer = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.lanlelio.android.sixcity.wxapi.WXEntryActivity.class);
        answer.putExtra("_wxapi_command_type", 1);
        answer.putExtra("_wxapi_sendauth_resp_token", code);
        answer.putExtra("_wxapi_sendauth_resp_state", request.getStringExtra("_wxapi_sendauth_req_state"));
        AppDriver.open(com.lanlelio.android.sixcity.wxapi.WXEntryActivity.class, answer);
    }

    /** Taps the item with this text on the action sheet that is showing. */
    public static void tapSheetItem(String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no sheet item " + text, !found.isEmpty());
        found.get(0).performClick();
        AppDriver.idle();
    }

    /** A photo on the device, as the camera or the gallery gives it. */
    public static java.io.File photo(int width, int height) {
        try {
            java.io.File file = java.io.File.createTempFile("photo", ".jpg");
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(java.awt.Color.ORANGE);
            g.fillRect(0, 0, width, height);
            g.dispose();
            javax.imageio.ImageIO.write(image, "jpg", file);
            return file;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
