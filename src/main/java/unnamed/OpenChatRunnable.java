/*
 * After login, opens ChatActivity with the phone, nickname, product and message text held by
 * LoginActivity, then finishes LoginActivity so it leaves the back stack.
 */
package unnamed;

import android.content.Intent;

import com.lanlelio.android.sixcity.ui.service.ChatActivity;
import com.lanlelio.android.sixcity.ui.service.LoginActivity;

public class OpenChatRunnable implements Runnable {

    final LoginActivity activity;

    public OpenChatRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            LoginActivity.getProgressDialog(activity).dismiss();
        }

        // Extras go under the keys "phone", "nickName", "product" and "message_txt", and
        // ChatActivity must read the same keys.
        activity.startActivity(new Intent(activity, ChatActivity.class)
                        .putExtra("phone", LoginActivity.getPhone(activity))
                        .putExtra("nickName", LoginActivity.getNickName(activity))
                        .putExtra("product", LoginActivity.getProduct(activity))
                        .putExtra("message_txt", LoginActivity.getMessageText(activity)));

        activity.finish();
    }
}
