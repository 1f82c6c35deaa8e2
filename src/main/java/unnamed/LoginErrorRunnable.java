/*
 * Reports a failed login on the UI thread: it dismisses the progress dialog, toasts the
 * Login_failed text with the error message appended, and finishes the LoginActivity.
 */
package unnamed;

import android.widget.Toast;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.service.LoginActivity;

class LoginErrorRunnable implements Runnable {

    final LoginCallback2 parent;
    final String         errorMessage;

    LoginErrorRunnable(LoginCallback2 parent, String errorMessage) {
        this.parent = parent;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        LoginActivity.getProgressDialog(parent.activity).dismiss();
        // A null errorMessage is appended as the text "null".
        Toast.makeText(parent.activity,
                        parent.activity.getResources().getString(R.string.Login_failed)
                                        + errorMessage, Toast.LENGTH_SHORT).show();
        parent.activity.finish();
    }
}
