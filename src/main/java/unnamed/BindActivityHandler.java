/*
 * Handler that updates BindActivity's send-code view from messages: code 1111 carries a count in
 * arg1, and every other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.MySixCity.BindActivity;

public class BindActivityHandler extends Handler {
	final BindActivity activity;

	public BindActivityHandler(BindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1111) {
			String message = msg.arg1 + "s";
			// At zero the view is restored to the sendcode string and made clickable again. Any
			// other value, e.g. arg1 = 45, shows "45s" and keeps the view unclickable.
			if (msg.arg1 == 0) {
				message = activity.getString(R.string.sendcode);
				BindActivity.getSendCodeView(activity).setClickable(true);
			} else {
				BindActivity.getSendCodeView(activity).setClickable(false);
			}
			BindActivity.getSendCodeView(activity).setText(message);
		}
	}
}
