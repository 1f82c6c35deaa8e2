/*
 * Runnable that sends a what-1 message to the activity's handler, so the work runs on that
 * handler's thread.
 */
package unnamed;

import com.lanlelio.android.sixcity.ui.search.SearActivity;

public class SearchShowTask implements Runnable {
	final SearActivity activity;

	public SearchShowTask(SearActivity act) {
		this.activity = act;
	}

	@Override
	public void run() {
		SearActivity.getHandler(activity).sendMessage(SearActivity.getHandler(activity).obtainMessage(1));
	}
}
