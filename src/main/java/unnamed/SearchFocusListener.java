/*
 * When the search field gains focus while the activity's state is 2, shows the panel view and
 * calls onSearchFocused; losing focus does nothing.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.search.SearActivity;

public class SearchFocusListener implements View.OnFocusChangeListener {
	final SearActivity activity;

	public SearchFocusListener(SearActivity act) {
		activity = act;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && SearActivity.getState(activity) == 2) {
			SearActivity.getPanelView(activity).setVisibility(View.VISIBLE);
			SearActivity.onSearchFocused(activity);
		}
	}
}
