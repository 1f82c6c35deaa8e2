/*
 * Registers a chat account on the server by calling EMChatManager synchronously on whichever
 * thread runs it, then reports the outcome through the optional EMCallBack.
 */
package unnamed;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import com.lanlelio.android.sixcity.ui.service.LoginActivity;

public class CreateAccountRunnable implements Runnable {

    final LoginActivity activity;
    final String        username;
    final String        password;
    final EMCallBack    callback;

    public CreateAccountRunnable(LoginActivity activity, String username, String password,
                    EMCallBack callback) {
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // This call blocks; on EaseMobException its error code and message go to onError
            // instead of onSuccess.
            EMChatManager.getInstance().createAccountOnServer(username, password);
            // With a null callback the outcome is silently discarded.
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (EaseMobException e) {
            if (callback != null) {
                callback.onError(e.getErrorCode(), e.getMessage());
            }
        }
    }
}
