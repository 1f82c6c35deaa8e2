/*
 * Runnable that sends message 1601 to its handler; FocusHandler treats that code as a request to
 * focus its EditText and open the keyboard.
 */
package unnamed;

import android.os.Handler;

import com.lanlelio.android.sixcity.BaseActivity;

public class FocusRequester implements Runnable {

	final BaseActivity activity;

	final Handler handler;

	public FocusRequester(BaseActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.sendMessage(handler.obtainMessage(1601));
	}

}
