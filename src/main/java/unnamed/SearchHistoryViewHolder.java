/*
 * Holds a history row's label view and its adapter; the public constructor takes a
 * SearchHistoryAccess but passes only the adapter on.
 */
package unnamed;

import android.widget.TextView;

import com.lanlelio.android.sixcity.ui.search.SearchHistoryAdapter;

public class SearchHistoryViewHolder {
	public TextView label;
	final SearchHistoryAdapter adapter;

	private SearchHistoryViewHolder(SearchHistoryAdapter adapter) {
		this.adapter = adapter;
	}

	public SearchHistoryViewHolder(SearchHistoryAdapter adapter, SearchHistoryAccess access) {
		this(adapter);
	}
}
