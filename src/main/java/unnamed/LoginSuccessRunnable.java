/*
 * After the chat login succeeds, calls the activity's login2 with the username that LoginCallback
 * kept.
 */
package unnamed;

class LoginSuccessRunnable implements Runnable {
	final LoginCallback callback;
	LoginSuccessRunnable(LoginCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.login2(callback.username, "PASSWORD_PLACEHOLDER");
	}
}
