/*
 * Starts a search when the keyboard's search action fires while the activity's state is 1, reading
 * the keyword from the search input.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.search.SearActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearActivity activity;

	public SearchEditorActionListener(SearActivity act) {
		this.activity = act;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (SearActivity.getState(activity) == 1 && actionId == EditorInfo.IME_ACTION_SEARCH) {
			SearActivity.setKeyword(activity, SearActivity.getSearchInput(activity).getText().toString());
			// An empty keyword only shows a toast; otherwise the helper is prepared before the
			// search starts.
			if (TextUtils.isEmpty(SearActivity.getKeyword(activity))) {
				AppUtils.showToastResource(R.string.null_search_key);
			} else {
				SearActivity.getSearchHelper(activity).prepare();
				SearActivity.startSearch(activity, true);
			}

			// Returning false leaves the event unconsumed, so default editor handling still runs.
			return false;
		}

		return false;
	}
}
