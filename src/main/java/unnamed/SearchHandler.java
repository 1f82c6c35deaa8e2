/*
 * Applies keyboard and focus changes for the search screen: what 1 moves focus to the root view,
 * and what 2 targets the search input.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.search.SearActivity;

public class SearchHandler extends Handler {
	final SearActivity activity;

	public SearchHandler(SearActivity act) {
		super();
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		if (what == 1) {
			View ll2 = activity.findViewById(R.id.root);
			// In touch mode, requestFocus only works on views focusable in touch mode.
			ll2.setFocusableInTouchMode(true);
			ll2.setFocusable(true);
			ll2.requestFocus();

			activity.hideKeyboard(true, null);
		} else if (what == 2) {
			activity.hideKeyboard(false, SearActivity.getSearchInput(activity));
		}
	}
}
