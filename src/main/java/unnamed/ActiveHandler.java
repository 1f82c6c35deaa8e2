/*
 * Turns countdown messages into the resend control's state: what 1111 carries the seconds left in
 * arg1, and other what values are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.login.ActiveActivity;

public class ActiveHandler extends Handler {
    final ActiveActivity activity;

    public ActiveHandler(ActiveActivity act) {
        super();
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1111) {
            int countdown = msg.arg1;
            String text = countdown + "s";
            // For arg1 3 the label reads 3s and taps are off; at 0 it shows the active_code_reply
            // string and taps work again.
            if (countdown == 0) {
                text = activity.getString(R.string.active_code_reply);
                ActiveActivity.getResendView(activity).setClickable(true);
            } else {
                ActiveActivity.getResendView(activity).setClickable(false);
            }
            ActiveActivity.getResendView(activity).setText(text);
        }
    }
}
