/*
 * Runs on the UI thread after a disconnect. For either of two error codes it logs out through
 * AppChatHelper and closes the open ChatActivity. Other codes do nothing.
 */
package unnamed;

import com.lanlelio.android.sixcity.ui.service.ChatActivity;

class DisconnectRunnable implements Runnable {
	final ConnectionListener listener;
	final int error;
	DisconnectRunnable(ConnectionListener listener, int error) {
		this.listener = listener;
		this.error = error;
	}

	@Override
	public void run() {
		if (error == -1023) {
			AppChatHelper.getInstance().logout(true,null);
			// ChatActivity.instance is null when no chat screen is open, so it is checked before
			// finish.
			if (ChatActivity.instance != null)
				ChatActivity.instance.finish();
		} else if (error == -1014) {
			AppChatHelper.getInstance().logout(true,null);
			if (ChatActivity.instance != null)
				ChatActivity.instance.finish();
		}
	}
}
