/*
 * Runnable that sends a what-2 message to the activity's handler, so the work runs on that
 * handler's thread.
 */
package unnamed;

import com.lanlelio.android.sixcity.ui.search.SearActivity;

public class SearchHideTask implements Runnable {
	final SearActivity activity;

	public SearchHideTask(SearActivity act) {
		this.activity = act;
	}

	@Override
	public void run() {
		SearActivity.getHandler(activity).sendMessage(SearActivity.getHandler(activity).obtainMessage(2));
	}
}
