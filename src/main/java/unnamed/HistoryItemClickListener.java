/*
 * Forwards a tapped history row to the panel's listener as a String; without a listener it shows a
 * select-tip toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanlelio.android.sixcity.R;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final SearchHistoryPanel m;

	HistoryItemClickListener(SearchHistoryPanel m) {
		super();
		this.m = m;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (m.listener != null) {
			// Adapter items must be Strings, or this cast fails.
			m.listener
					.onHistoryItemSelected((String) parent
					.getItemAtPosition(position));
		} else {
			AppUtils.showToastResource(R.string.string_select_tip);
		}
	}

}
