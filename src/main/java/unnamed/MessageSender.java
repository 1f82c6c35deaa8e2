/*
 * Runnable that sends its string as the obj of a message with what = 0 to the activity's handler.
 * A handler that reads obj as a String, as LaunchHandler does, receives it.
 */
package unnamed;

import android.os.Message;

import com.lanlelio.android.sixcity.MainActivity;

public class MessageSender implements Runnable {
	
	final MainActivity activity;

	final String message;

	

	public MessageSender(MainActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		msg.obj = message;
		activity.handler.sendMessage(msg);
	}

}
