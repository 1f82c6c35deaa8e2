package com.lanlelio.android.sixcity.ui.service;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.widget.easechat.TrackMessageEntity;

import java.util.UUID;

import unnamed.AppChatHelper;
import unnamed.CreateAccountRunnable;
import unnamed.LoginCallback;
import unnamed.LoginCallback2;
import unnamed.LoginCancelListener;
import unnamed.OpenChatRunnable;
import unnamed.PrefsCache;

/**
 * The chat sign-in, shown as a progress dialog: registers the chat account the first time, logs in, then opens
 * ChatActivity with the product card ("product") or the text ("message_txt") it was started with. The chat account
 * is the signed-in shop user's, or a visitor's when nobody is signed in.
 */
public class LoginActivity extends BaseServiceActivity {
    /** The chat password, the same one LoginSuccessRunnable logs in with after registering. */
    private static final String PASSWORD = "PASSWORD_PLACEHOLDER";

    private boolean loginInProgress;
    private ProgressDialog progressDialog;
    private String phone;
    private String nickName;
    private TrackMessageEntity product;
    private String messageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        product = (TrackMessageEntity) getIntent().getSerializableExtra("product");
        messageText = getIntent().getStringExtra("message_txt");
        User user = PrefsCache.getUser();
        if (user != null) {
            phone = user.getPhone();
            nickName = user.getNickName();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new LoginCancelListener(this));
        progressDialog.setMessage(getString(R.string.is_contact_customer));
        progressDialog.show();
        loginInProgress = true;

        AppChatHelper helper = AppChatHelper.getInstance();
        String username = user != null ? "sixcity_" + user.getId() : helper.getUsername();
        // A visitor never takes over a shop user's chat account.
        if (username == null || user == null && !username.startsWith("visitor_"))
            username = "visitor_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        if (EMChat.getInstance().isLoggedIn() && username.equals(EMChatManager.getInstance().getCurrentUser())) {
            triggerLoginResult(this);
            return;
        }
        if (EMChat.getInstance().isLoggedIn())
            helper.logout(true, null);
        if (helper.getPassword(username) != null) {
            // Registered before: log in again.
            login2(username, helper.getPassword(username));
        } else {
            new Thread(new CreateAccountRunnable(this, username, PASSWORD, new LoginCallback(this, username))).start();
        }
    }

    public void login2(String username, String password) {
        EMChatManager.getInstance().login(username, password, new LoginCallback2(this, username, password));
    }

    public static boolean getLoginInProgress(LoginActivity activity) {
        return activity.loginInProgress;
    }

    public static void setLoginInProgress(LoginActivity activity, boolean inProgress) {
        activity.loginInProgress = inProgress;
    }

    public static void triggerLoginResult(LoginActivity activity) {
        activity.runOnUiThread(new OpenChatRunnable(activity));
    }

    public static ProgressDialog getProgressDialog(LoginActivity activity) {
        return activity.progressDialog;
    }

    public static String getPhone(LoginActivity activity) {
        return activity.phone;
    }

    public static String getNickName(LoginActivity activity) {
        return activity.nickName;
    }

    public static TrackMessageEntity getProduct(LoginActivity activity) {
        return activity.product;
    }

    public static String getMessageText(LoginActivity activity) {
        return activity.messageText;
    }
}
