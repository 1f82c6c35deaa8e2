/*
 * Clears LoginActivity's login-in-progress flag when a dialog is cancelled, so LoginCallback2
 * ignores any login result that arrives afterwards.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanlelio.android.sixcity.ui.service.LoginActivity;

public class LoginCancelListener implements DialogInterface.OnCancelListener {

    final LoginActivity activity;

    public LoginCancelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        LoginActivity.setLoginInProgress(activity, false);
    }
}
