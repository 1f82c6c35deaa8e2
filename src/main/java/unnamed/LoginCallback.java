/*
 * Callback of a chat login. Success and error both move to the UI thread: success runs
 * LoginSuccessRunnable, which calls login2 with this username, and errors go to
 * RegisterResultRunnable with their code and message. Progress is ignored.
 */
package unnamed;

import com.easemob.EMCallBack;
import com.lanlelio.android.sixcity.ui.service.LoginActivity;

public class LoginCallback implements EMCallBack {
    final LoginActivity activity;
    final String username;

    public LoginCallback(LoginActivity activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new LoginSuccessRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onError(final int code, final String message) {
        activity.runOnUiThread(new RegisterResultRunnable(this, code, message));
    }
}
