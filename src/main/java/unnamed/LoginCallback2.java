/*
 * Chat login callback that acts on results only while LoginActivity still reports a login in
 * progress; LoginCancelListener clears that flag when a dialog is cancelled. On success it stores
 * the credentials, loads the conversations and triggers the login result, and failures are posted
 * to the UI thread as LoginErrorRunnable.
 */
package unnamed;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.lanlelio.android.sixcity.ui.service.LoginActivity;

public class LoginCallback2 implements EMCallBack {

    final LoginActivity activity;
    final String        username;
    final String        password;

    public LoginCallback2(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onSuccess() {
        if (LoginActivity.getLoginInProgress(activity)) {
            // Credentials are saved before conversations load, so they persist even if loading
            // fails and an error is reported instead of a result.
            AppChatHelper.getInstance().saveUsername(username);
            AppChatHelper.getInstance().savePassword(password);
            try {
                EMChatManager.getInstance().loadAllConversations();
            } catch (Exception e) {
                e.printStackTrace();
                // The error is posted with runOnUiThread so that the dialog and toast work in
                // LoginErrorRunnable runs on the UI thread. Returning here skips
                // triggerLoginResult.
                activity.runOnUiThread(new LoginErrorRunnable(this, e.getMessage()));
                return;
            }
            LoginActivity.triggerLoginResult(activity);
        }
    }

    @Override
    public void onProgress(int progess, String status) {
    }

    @Override
    public void onError(int code, String message) {
        // Errors that arrive after a cancel are ignored.
        if (LoginActivity.getLoginInProgress(activity))
            activity.runOnUiThread(new LoginErrorRunnable(this, message));
    }
}
