/*
 * Updates the send-code control from countdown messages: what 1111 carries the seconds left in
 * arg1, and other what values are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.login.ForgetPassActivity;

//重新发送验证码，时间显示
public class ForgetPassHandler extends Handler {
    final ForgetPassActivity activity;

    public ForgetPassHandler(ForgetPassActivity act) {
        super();
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1111) {
            int countdown = msg.arg1;
            String text = countdown + "s";
            // For arg1 5 the label reads 5s and taps are off; at 0 it shows active_code_reply and
            // accepts taps again.
            if (countdown == 0) {
                text = activity.getString(R.string.active_code_reply);
                ForgetPassActivity.getSendCodeView(activity).setClickable(true);
            } else {
                ForgetPassActivity.getSendCodeView(activity).setClickable(false);
            }
            ForgetPassActivity.getSendCodeView(activity).setText(text);
        }
    }
}
